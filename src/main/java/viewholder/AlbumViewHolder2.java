/*
 * Wraps a titled image-row binding and, when the holder is created, gives its list a horizontal
 * layout and its own adapter.
 */
package viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImagesListBaseBinding;

import com.example.dr1_draw_sketch.screen.home.adapter.TrendingImageAdapter;

/**
 * Holds a titled horizontal row of images. The row starts with its own TrendingImageAdapter,
 * which loads full images when isTrending is true and the remote icons otherwise; the owner
 * fills it and sets its listeners on each bind.
 */
public final class AlbumViewHolder2 extends RecyclerView.ViewHolder {
  public final ImagesListBaseBinding binding;
  public final RecyclerView recyclerView;

  public AlbumViewHolder2(ImagesListBaseBinding binding, boolean isTrending) {
    super(binding.getRoot());
    this.binding = binding;
    this.recyclerView = binding.imagesList;
    recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
    // The adapter is built once per holder, so a recycled row keeps it and the owner's bind
    // changes only what the adapter shows; isTrending is fixed for the holder's life.
    recyclerView.setAdapter(new TrendingImageAdapter(isTrending, null, null, 6));
  }
}
