/*
 * Feeds a RecyclerView a mixed list of ImageModel and AlbumWithImages entries held in items.
 * getItemViewType picks a layout code for each position, onCreateViewHolder inflates the
 * data-binding layout for that code, and onBindViewHolder fills the holder by checking both the
 * item's class and the holder's class. Clicks go through ItemClickListener (star icon) and
 * ItemButtonClickListener (picture or album card). Each listener is built with this adapter, the
 * bound item and a kind number, and reads the three callback fields below when tapped.
 */
package app.explore.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.ArrayList;

import app.binding.CardImageBaseBinding;
import app.binding.ImageCardBaseBinding;
import app.binding.ImagePairBinding;
import app.binding.FavoriteImageBinding;

import holder.AlbumViewHolder;
import holder.ImageLongViewHolder;
import holder.ImageMidViewHolder;
import holder.ImageShortViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreAdapter extends RecyclerView.Adapter {
    /**
     * Receives the ImageModel when a picture is tapped; ItemButtonClickListener calls it for kinds
     * 0 to 2 and skips the call when it is null.
     */
    public final Function1 onImageClick;
    /**
     * Receives the AlbumWithImages when an album card is tapped; album cards are bound with
     * listener kind 4.
     */
    public final Function1 onAlbumClick;
    /**
     * Receives the ImageModel when its star icon is tapped, just before the row is rebound.
     */
    public final Function1 onFavoriteClick;
    /**
     * Starts empty and is filled by callers. Anything that is not an AlbumWithImages gets a code
     * from the image cycle, but is bound only if it is an ImageModel. The adapter makes no notify
     * call when this list changes.
     */
    public ArrayList items;

    public ExploreAdapter(Function1<? super ImageModel, Unit> onImageClick, Function1<? super AlbumWithImages, Unit> onAlbumClick, Function1<? super ImageModel, Unit> onFavoriteClick) {
        this.onImageClick = onImageClick;
        this.onAlbumClick = onAlbumClick;
        this.onFavoriteClick = onFavoriteClick;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = this.items.get(position);
        // Starts as 4, the album layout code, which is kept only for AlbumWithImages items.
        byte viewType = 4;
        if (!(item instanceof AlbumWithImages)) {
            // image layouts cycle through four types, shifted once every nine positions
            position = position - position / 9;
            // Example: position 8 gives 8 - 0 = 8 and position 9 gives 9 - 1 = 8, so both get type
            // 0; position 10 gives 9, slot 1, type 1.
            int slot = position % 4;
            if (position % 4 == 0) {
                viewType = 0;
            } else if (slot == 1) {
                // Slot 1 returns at once with code 1, the mid image layout.
                slot = 1;
                return slot;
            } else if (slot == 2) {
                viewType = 2;
            } else {
                // Slot 3 yields code 3, which onCreateViewHolder sends to its fallback long
                // layout, the same as code 2.
                viewType = 3;
            }
        }

        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's class, not the view type, picks the branch, so an item whose class does not
        // fit the holder is left unbound.
        Object item = this.items.get(position);
        boolean isImage = item instanceof ImageModel;
        // Corner radius passed to every loadImage call in this method.
        Integer cornerRadius = 10;
        if (isImage) {
            if (holder instanceof ImageShortViewHolder) {
                ImageShortViewHolder shortHolder = (ImageShortViewHolder) holder;
                ImageModel model = (ImageModel) item;
                String iconRemote = model.getIconRemote();
                FavoriteImageBinding binding = shortHolder.binding;
                // With no remote icon URL the image view is not loaded and keeps whatever it
                // showed before.
                if (iconRemote != null) {
                    ImageView image = binding.rightImage;
                    Intrinsics.checkNotNullExpressionValue(image, "tvImage");
                    ViewExtensionsKt.loadImage(image, iconRemote, cornerRadius);
                }
                // Only Boolean.TRUE selects the filled star; false or null show the plain one.
                if (Intrinsics.areEqual(model.isFavorite(), Boolean.TRUE)) {
                    binding.leftImage.setImageResource(R.drawable.ic_star_favorite_selected);
                } else {
                    binding.leftImage.setImageResource(R.drawable.ic_star_favorite);
                }
                // Star taps call onFavoriteClick and then rebind this position; the position is
                // the one current at bind time.
                binding.leftImage.setOnClickListener(new ItemClickListener(this, item, position, 0));
                // Taps on the picture call onImageClick.
                ItemButtonClickListener imageClick = new ItemButtonClickListener(this, item, 0);
                binding.rightImage.setOnClickListener(imageClick);
            } else if (holder instanceof ImageMidViewHolder) {
                ImageMidViewHolder midHolder = (ImageMidViewHolder) holder;
                ImageModel model = (ImageModel) item;
                String iconRemote = model.getIconRemote();
                ImagePairBinding binding = midHolder.binding;
                if (iconRemote != null) {
                    ImageView image = binding.imageViewSecond;
                    Intrinsics.checkNotNullExpressionValue(image, "tvImage");
                    ViewExtensionsKt.loadImage(image, iconRemote, cornerRadius);
                }
                if (Intrinsics.areEqual(model.isFavorite(), Boolean.TRUE)) {
                    binding.imageViewFirst.setImageResource(R.drawable.ic_star_favorite_selected);
                } else {
                    binding.imageViewFirst.setImageResource(R.drawable.ic_star_favorite);
                }
                binding.imageViewFirst.setOnClickListener(new ItemClickListener(this, item, position, 1));
                ItemButtonClickListener imageClick = new ItemButtonClickListener(this, item, 1);
                binding.imageViewSecond.setOnClickListener(imageClick);
            } else if (holder instanceof ImageLongViewHolder) {
                ImageLongViewHolder longHolder = (ImageLongViewHolder) holder;
                ImageModel model = (ImageModel) item;
                String iconRemote = model.getIconRemote();
                ImageCardBaseBinding binding = longHolder.binding;
                if (iconRemote != null) {
                    ImageView image = binding.imageView;
                    Intrinsics.checkNotNullExpressionValue(image, "tvImage");
                    ViewExtensionsKt.loadImage(image, iconRemote, cornerRadius);
                }
                if (Intrinsics.areEqual(model.isFavorite(), Boolean.TRUE)) {
                    binding.favoriteView.setImageResource(R.drawable.ic_star_favorite_selected);
                } else {
                    binding.favoriteView.setImageResource(R.drawable.ic_star_favorite);
                }
                binding.favoriteView.setOnClickListener(new ItemClickListener(this, item, position, 2));
                ItemButtonClickListener imageClick = new ItemButtonClickListener(this, item, 2);
                binding.imageView.setOnClickListener(imageClick);
            }
        } else if (item instanceof AlbumWithImages && holder instanceof AlbumViewHolder) {
            CardImageBaseBinding binding = ((AlbumViewHolder) holder).binding;
            TextView title = binding.tvTitle;
            AlbumWithImages album = (AlbumWithImages) item;
            title.setText(album.getAlbum().getName());
            ShapeableImageView image = binding.ivImage;
            Intrinsics.checkNotNullExpressionValue(image, "tvImage");
            ViewExtensionsKt.loadImage(image, album.getImageRecommend(), cornerRadius);
            binding.getRoot().setOnClickListener(new ItemButtonClickListener(this, item, 4));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Codes 0, 1 and 4 have their own layouts; any other code, here 2 or 3, falls through to
        // the long image layout.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            FavoriteImageBinding binding = (FavoriteImageBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_image_explore_short, parent, false, DataBindingUtil.getDefaultComponent());
            // Throws if inflation returned null, so a holder never wraps a missing binding.
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new ImageShortViewHolder(binding);
        } else if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ImagePairBinding binding = (ImagePairBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_image_explore_mid, parent, false, DataBindingUtil.getDefaultComponent());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new ImageMidViewHolder(binding);
        } else if (viewType == 4) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            CardImageBaseBinding binding = (CardImageBaseBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_album_explore_long, parent, false, DataBindingUtil.getDefaultComponent());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new AlbumViewHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ImageCardBaseBinding binding = (ImageCardBaseBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_image_explore_long, parent, false, DataBindingUtil.getDefaultComponent());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new ImageLongViewHolder(binding);
        }
        return holder;
    }
}
