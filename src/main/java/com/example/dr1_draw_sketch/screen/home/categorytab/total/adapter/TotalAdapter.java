/*
 * Builds the total category tab of the home screen as one vertical list: four fixed rows (events,
 * anime albums, trending images and a container for the header view), then one image-grid row per
 * album, then a loading footer while fewer albums are held than footerLimit. Callers fill the
 * public lists and footerLimit, and the adapter reads them at bind time, giving each nested
 * section a newly built inner adapter. Taps leave through the Function callbacks set in the
 * constructor, image taps by way of logImageClick. Binding the footer row fires onFooterClick.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter;

import analytics.AnalyticsHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import anime.AnimeAlbumAdapter;

import app.binding.AdsItemBinding;
import app.binding.CategorySectionBinding;
import app.binding.ImageGridBaseBinding;
import app.binding.ImagesListBaseBinding;
import app.binding.LoadingItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener;
import com.example.dr1_draw_sketch.screen.home.adapter.HomeEventAdapter;
import com.example.dr1_draw_sketch.screen.home.adapter.TrendingImageAdapter;
import com.norletor.ar.drawing.drawsketch.paint.R;

import crash.CrashReporter;

import holder.CategoryViewHolder;
import holder.SectionViewHolder;

import viewholder.AlbumViewHolder2;
import viewholder.ContainerViewHolder;
import viewholder.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class TotalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Expected number of albums: while albums holds fewer, getItemCount adds a footer row. Null
     * counts as 0, so no footer is shown.
     */
    public Integer footerLimit;
    public final View headerView;
    /**
     * Callbacks may be null when the constructor mask clears them; the call sites in this file
     * test for null before invoking.
     */
    public final Function1 onImageClick;
    public final Function1 onSeeAllClick;
    public final Function1 onCategoryClick;
    public final Function1 onFavoriteClick;
    public final Function0 onFooterClick;
    /** Taps on a home event and on an anime album; null leaves those taps without effect. */
    public Function1 onHomeEventClick;
    public Function1 onAnimeAlbumClick;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct, since each one selects its own layout and holder.
     */
    public final int viewTypeFooter;
    public final int viewTypeCategory;
    public final int viewTypeTrending;
    public final int viewTypeAnimeAlbums;
    public final int viewTypeBanner;
    public final int viewTypeEvents;

    /**
     * Row data read at bind time: albums drives the rows from position 4 on, and the other three
     * lists fill the nested sections. After changing them, a caller must notify the adapter before
     * any rows refresh.
     */
    public ArrayList<AlbumWithImages> albums;
    public ArrayList trendingImages;
    public ArrayList animeAlbums;
    public ArrayList events;

    // Each set bit of mask leaves the matching argument at its default of null.
    public TotalAdapter(int mask, FrameLayout view, Function0 footerClick, Function1 imageClick, Function1 seeAllClick, Function1 categoryClick, Function1 favoriteClick) {
        FrameLayout header = (mask & 2) != 0 ? null : view;
        Function1 imageCallback = (mask & 4) != 0 ? null : imageClick;
        Function1 seeAllCallback = (mask & 8) != 0 ? null : seeAllClick;
        Function1 categoryCallback = (mask & 0x10) != 0 ? null : categoryClick;
        Function1 favoriteCallback = (mask & 0x20) != 0 ? null : favoriteClick;
        Function0 footerAction = (mask & 0x40) != 0 ? null : footerClick;
        this.footerLimit = null;
        this.headerView = header;
        this.onImageClick = imageCallback;
        this.onSeeAllClick = seeAllCallback;
        this.onCategoryClick = categoryCallback;
        this.onFavoriteClick = favoriteCallback;
        this.onFooterClick = footerAction;
        this.viewTypeFooter = 1;
        this.viewTypeCategory = 2;
        this.viewTypeTrending = 3;
        this.viewTypeAnimeAlbums = 4;
        this.viewTypeBanner = 5;
        this.viewTypeEvents = 6;
        this.albums = new ArrayList<>();
        this.trendingImages = new ArrayList<>();
        this.animeAlbums = new ArrayList<>();
        this.events = new ArrayList<>();
    }

    /**
     * Logs an event named "Home_Total_" plus the album name, with the image and the name as
     * arguments, then forwards the image to onImageClick; the event is logged even when no
     * callback is set.
     */
    public static final void logImageClick(AlbumWithImages albumWithImages, TotalAdapter totalAdapter, ImageModel imageModel) {
        AnalyticsHelper.logEvent("Home_Total_" + albumWithImages.getAlbum().getName(), imageModel, String.valueOf(albumWithImages.getAlbum().getName()));
        Function1 onImageClick = totalAdapter.onImageClick;
        if (onImageClick != null) {
            onImageClick.invoke(imageModel);
        }
    }

    /**
     * Fills the five grid slots of one album row from images 0 to 4. Slot n is loaded only when
     * the list holds at least n+1 images; otherwise it shows the img_gallery placeholder and loses
     * its tap listener. The reset matters because category holders are recycled, and a slot would
     * otherwise keep the previous album's picture and listener. position is the album index, not
     * the adapter position.
     */
    public final void bindImages(ImageGridBaseBinding imageGridBaseBinding, AlbumWithImages albumWithImages, int position) {
        List<ImageModel> images = albumWithImages.getImages();
        ImageView ivBigImage = imageGridBaseBinding.ivBigImage;
        if (images != null && !Objects.requireNonNull(albumWithImages.getImages()).isEmpty()) {
            List<ImageModel> currentImages = albumWithImages.getImages();
            if (currentImages != null) {
                ImageModel imageModel = currentImages.get(0);
                if (imageModel != null) {
                    ViewExtensionsKt.loadImage(ivBigImage, imageModel);
                    ivBigImage.setOnClickListener(new ImageClickListener(imageModel, albumWithImages, this, 0));
                    // Only the first, large image gets a favorite toggle, handed to
                    // onFavoriteClick, and the row is redrawn. A null isFavorite leaves the star
                    // icon as it was.
                    View.OnClickListener favoriteClickListener = view -> {
                        if (this.onFavoriteClick != null) {
                            this.onFavoriteClick.invoke(imageModel);
                        }
                        // position is the album index, so adding 4 skips the fixed rows: album 2
                        // redraws adapter row 6, which rebinds the star from isFavorite.
                        notifyItemChanged(position + 4);
                    };
                    ImageView favoriteView = imageGridBaseBinding.favoriteView;
                    favoriteView.setOnClickListener(favoriteClickListener);
                    Boolean isFavorite = imageModel.isFavorite();
                    if (isFavorite != null) {
                        if (isFavorite.booleanValue()) {
                            favoriteView.setImageResource(R.drawable.ic_star_favorite_selected);
                        } else {
                            favoriteView.setImageResource(R.drawable.ic_star_favorite);
                        }
                    }
                }
            }
        } else {
            // A null or empty list resets the big slot to the placeholder and clears both its
            // image tap and its star tap.
            ivBigImage.setImageResource(R.drawable.img_gallery);
            ivBigImage.setOnClickListener(null);
            imageGridBaseBinding.favoriteView.setOnClickListener(null);
        }
        List<ImageModel> images2 = albumWithImages.getImages();
        ImageView ivTopLeftImage = imageGridBaseBinding.ivTopLeftImage;
        if (images2 != null && Objects.requireNonNull(albumWithImages.getImages()).size() >= 2) {
            List<ImageModel> currentImages = albumWithImages.getImages();
            if (currentImages != null) {
                ImageModel imageModel = currentImages.get(1);
                if (imageModel != null) {
                    ViewExtensionsKt.loadImage(ivTopLeftImage, imageModel);
                    ivTopLeftImage.setOnClickListener(new ImageClickListener(imageModel, albumWithImages, this, 1));
                }
            }
        } else {
            ivTopLeftImage.setImageResource(R.drawable.img_gallery);
            ivTopLeftImage.setOnClickListener(null);
        }
        List<ImageModel> images3 = albumWithImages.getImages();
        ImageView ivTopRightImage = imageGridBaseBinding.ivTopRightImage;
        if (images3 != null && Objects.requireNonNull(albumWithImages.getImages()).size() >= 3) {
            List<ImageModel> currentImages = albumWithImages.getImages();
            if (currentImages != null) {
                ImageModel imageModel = currentImages.get(2);
                if (imageModel != null) {
                    ViewExtensionsKt.loadImage(ivTopRightImage, imageModel);
                    // Unlike the other slots, the top-right image opens the whole category through
                    // onCategoryClick rather than the single image.
                    ivTopRightImage.setOnClickListener(new CategoryClickListener(this, albumWithImages, 2));
                }
            }
        } else {
            ivTopRightImage.setImageResource(R.drawable.img_gallery);
            ivTopRightImage.setOnClickListener(null);
        }
        List<ImageModel> images4 = albumWithImages.getImages();
        ImageView ivBottomLeftImage = imageGridBaseBinding.ivBottomLeftImage;
        if (images4 != null && Objects.requireNonNull(albumWithImages.getImages()).size() >= 4) {
            List<ImageModel> currentImages = albumWithImages.getImages();
            if (currentImages != null) {
                ImageModel imageModel = currentImages.get(3);
                if (imageModel != null) {
                    ViewExtensionsKt.loadImage(ivBottomLeftImage, imageModel);
                    ivBottomLeftImage.setOnClickListener(new ImageClickListener(imageModel, albumWithImages, this, 2));
                }
            }
        } else {
            ivBottomLeftImage.setImageResource(R.drawable.img_gallery);
            ivBottomLeftImage.setOnClickListener(null);
        }
        List<ImageModel> images5 = albumWithImages.getImages();
        ImageView ivBottomRightImage = imageGridBaseBinding.ivBottomRightImage;
        if (images5 != null && Objects.requireNonNull(albumWithImages.getImages()).size() >= 5) {
            List<ImageModel> currentImages = albumWithImages.getImages();
            if (currentImages != null) {
                ImageModel imageModel = currentImages.get(4);
                if (imageModel != null) {
                    ViewExtensionsKt.loadImage(ivBottomRightImage, imageModel);
                    ivBottomRightImage.setOnClickListener(new ImageClickListener(imageModel, albumWithImages, this, 3));
                }
            }
            // Returning here skips the placeholder reset below, which applies only when there are
            // fewer than five images.
            return;
        }
        ivBottomRightImage.setImageResource(R.drawable.img_gallery);
        ivBottomRightImage.setOnClickListener(null);
    }

    @Override
    public final int getItemCount() {
        Integer limit = this.footerLimit;
        // Four fixed rows, one per album, and a footer while albums.size() is below footerLimit.
        // With 10 albums and a limit of 20 this gives 10 + 4 + 1 = 15 rows, with the footer at
        // position 14; with 20 albums it gives 24 rows and no footer.
        return this.albums.size() + 4 + (this.albums.size() < (limit != null ? limit.intValue() : 0) ? 1 : 0);
    }

    // Rows 0-3 are the fixed sections, album rows follow, and a footer row ends the list while more albums are expected.
    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return this.viewTypeEvents;
        }
        if (position == 1) {
            return this.viewTypeAnimeAlbums;
        }
        if (position == 2) {
            return this.viewTypeTrending;
        }
        if (position == 3) {
            return this.viewTypeBanner;
        }
        // Any position past the fixed rows other than albums.size() + 4 is an album row.
        if (position != this.albums.size() + 4) {
            return this.viewTypeCategory;
        }
        Integer num = this.footerLimit;
        // At albums.size() + 4 the footer type is returned unless footerLimit equals the album
        // count. getItemCount includes this position only when albums.size() < footerLimit, so the
        // footer is what shows there.
        return (num == null || position - 4 != num.intValue()) ? this.viewTypeFooter : this.viewTypeCategory;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CategoryViewHolder) {
            // Album rows start at adapter position 4, so the list index is position - 4. An index
            // past the end of albums leaves the row as it was.
            int index = position - 4;
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            try {
                if (this.albums.size() > index) {
                    AlbumWithImages albumWithImages = this.albums.get(index);
                    ImageGridBaseBinding imageGridBaseBinding = categoryViewHolder.binding;
                    TextView textView = imageGridBaseBinding.titleView;
                    String name = albumWithImages.getAlbum().getName();
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT keeps the upper-casing the same whatever the device language.
                    textView.setText(name.toUpperCase(locale));
                    imageGridBaseBinding.titleClickArea.setOnClickListener(new CategoryClickListener(this, albumWithImages, 0));
                    bindImages(imageGridBaseBinding, albumWithImages, index);
                    imageGridBaseBinding.getRoot().setOnClickListener(new CategoryClickListener(this, albumWithImages, 1));
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.getInstance().recordException(e);
                return;
            }
        }
        if (viewHolder instanceof AlbumViewHolder2) {
            AlbumViewHolder2 albumViewHolder2 = (AlbumViewHolder2) viewHolder;
            ImagesListBaseBinding imagesListBaseBinding = albumViewHolder2.binding;
            imagesListBaseBinding.titleText.setText("Trending images");
            imagesListBaseBinding.seeAllText.setOnClickListener(new SwitchClickListener(16, this, albumViewHolder2));
            // A fresh inner adapter is built on every bind, so it always reflects the current
            // trendingImages list. An image tap opens the image and the star toggles the favourite.
            TrendingImageAdapter trendingImageAdapter = new TrendingImageAdapter(null, this.onFavoriteClick, new TotalAdapterBindViewTrendingImages3(this), 9);
            trendingImageAdapter.setImages(this.trendingImages);
            albumViewHolder2.recyclerView.setAdapter(trendingImageAdapter);
            return;
        }
        if (viewHolder instanceof SectionViewHolder) {
            // Events and anime albums share SectionViewHolder and its layout, so the view type
            // decides which of the two to fill.
            if (getItemViewType(position) == this.viewTypeEvents) {
                SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
                CategorySectionBinding categorySectionBinding = sectionViewHolder.binding;
                // With no events the title is hidden (8 is GONE) and its height forced to 0;
                // otherwise it is shown (0 is VISIBLE) at wrap-content height (-2).
                categorySectionBinding.titleLayout.setVisibility(this.events.isEmpty() ? 8 : 0);
                categorySectionBinding.titleLayout.getLayoutParams().height = this.events.isEmpty() ? 0 : -2;
                categorySectionBinding.titleText.setText("Following the events");
                View viewTvSeeAll = categorySectionBinding.seeAllText;
                viewTvSeeAll.setVisibility(View.GONE);
                HomeEventAdapter homeEventAdapter = new HomeEventAdapter(new TotalAdapterBindViewHomeEvent2(this));
                // The inner adapter gets its own copy, so later changes to events appear only
                // after this row is bound again.
                homeEventAdapter.events = new ArrayList(this.events);
                homeEventAdapter.notifyDataSetChanged();
                sectionViewHolder.recyclerView.setAdapter(homeEventAdapter);
                return;
            }
            SectionViewHolder sectionViewHolder2 = (SectionViewHolder) viewHolder;
            CategorySectionBinding categorySectionBinding2 = sectionViewHolder2.binding;
            categorySectionBinding2.titleText.setText("Anime albums");
            View viewTvSeeAll2 = categorySectionBinding2.seeAllText;
            viewTvSeeAll2.setVisibility(View.GONE);
            AnimeAlbumAdapter animeAlbumAdapter = new AnimeAlbumAdapter(new TotalAdapterBindViewAnimeAlbums2(this));
            // Copied in the same way as the events list, so the inner adapter does not share
            // animeAlbums.
            animeAlbumAdapter.albums = CollectionsKt.toMutableList(this.animeAlbums);
            animeAlbumAdapter.notifyDataSetChanged();
            sectionViewHolder2.recyclerView.setAdapter(animeAlbumAdapter);
            return;
        }
        if (viewHolder instanceof ContainerViewHolder) {
            ContainerViewHolder containerViewHolder = (ContainerViewHolder) viewHolder;
            // The header view is placed into the banner container, and removeAllViews runs first
            // so the container holds at most one child when the row is bound again. A null header
            // leaves the container as it is.
            View view = this.headerView;
            if (view != null) {
                AdsItemBinding adsItemBinding = containerViewHolder.binding;
                adsItemBinding.adsContainer.removeAllViews();
                adsItemBinding.adsContainer.addView(view);
            }
            return;
        }
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            // Binding the footer, which happens when that row comes into view, is what fires
            // onFooterClick; no other code in this adapter invokes it.
            Function0 footerAction = this.onFooterClick;
            if (footerAction != null) {
                footerAction.invoke();
            }
            View loadingView = footerViewHolder.binding.progressLoading;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Events and anime albums inflate the same item_trending_categories layout. A view type
        // matching none of the ids falls through to a footer holder at the end.
        if (viewType == this.viewTypeEvents) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            CategorySectionBinding categorySectionBindingInflate = DataBindingUtil.inflate(inflater, R.layout.item_trending_categories, viewGroup, false, DataBindingUtil.getDefaultComponent());
            return new SectionViewHolder(categorySectionBindingInflate);
        }
        if (viewType == this.viewTypeAnimeAlbums) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            CategorySectionBinding categorySectionBindingInflate2 = DataBindingUtil.inflate(inflater, R.layout.item_trending_categories, viewGroup, false, DataBindingUtil.getDefaultComponent());
            return new SectionViewHolder(categorySectionBindingInflate2);
        }
        if (viewType == this.viewTypeTrending) {
            ImagesListBaseBinding imagesListBaseBindingInflate = ImagesListBaseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new AlbumViewHolder2(imagesListBaseBindingInflate, false);
        }
        if (viewType == this.viewTypeCategory) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            ImageGridBaseBinding imageGridBaseBindingInflate = DataBindingUtil.inflate(inflater, R.layout.item_category, viewGroup, false, DataBindingUtil.getDefaultComponent());
            return new CategoryViewHolder(imageGridBaseBindingInflate);
        }
        if (viewType == this.viewTypeBanner) {
            AdsItemBinding adsItemBindingInflate = AdsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new ContainerViewHolder(adsItemBindingInflate);
        }
        if (viewType == this.viewTypeFooter) {
            LoadingItemBinding loadingItemBindingInflate = LoadingItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new FooterViewHolder(loadingItemBindingInflate);
        }
        LoadingItemBinding loadingItemBindingInflate2 = LoadingItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new FooterViewHolder(loadingItemBindingInflate2);
    }
}
