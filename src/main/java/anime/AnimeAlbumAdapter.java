/*
 * Binds anime album models into thumbnail rows inflated from item_album_thumbnail. Each bind loads
 * the thumbnail, sets the name and wires a tap that passes the album to the callback.
 */
package anime;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTitleItemBinding;

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The anime albums of the home list: a thumbnail and a name each. A tap hands the album to
 * onAlbumClick. albums is replaced by the owner, who then notifies the adapter.
 */
public final class AnimeAlbumAdapter extends RecyclerView.Adapter<AnimeAlbumAdapter.Holder> {
  /**
   * Raw Function1, invoked with the album model. It may be null, in which case taps do nothing.
   */
  public final Function1 onAlbumClick;
  public List<AnimeAlbumModel> albums;

  public AnimeAlbumAdapter(Function1 onAlbumClick) {
    this.onAlbumClick = onAlbumClick;
    this.albums = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return albums.size();
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    AnimeAlbumModel album = albums.get(position);
    ViewExtensionsKt.loadImage(holder.binding.imageView, album.getThumbnailAlbum());
    holder.binding.titleText.setText(album.getName());
    // The album is captured at bind, so a tap reports the album the row showed when it was bound.
    holder.binding.getRoot().setOnClickListener(view -> {
      if (onAlbumClick != null) {
        onAlbumClick.invoke(album);
      }
    });
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is not attached here, because the RecyclerView adds it itself.
    ImageTitleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_album_thumbnail, parent, false, DataBindingUtil.getDefaultComponent());
    return new Holder(binding);
  }

  /** Holds one album's thumbnail row. */
  public static final class Holder extends RecyclerView.ViewHolder {
    public final ImageTitleItemBinding binding;

    public Holder(ImageTitleItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
