/*
 * Maps a layout resource and its inflated root view to the data-binding class for that layout. A
 * static table turns each of 44 R.layout ids into a dense local number from 1 to 44. getDataBinder
 * switches on that number, checks the root view's tag against the expected layout/<name>_0 string,
 * and constructs the matching binding with the given component. Layouts absent from the table give
 * null so that other mappers can answer, while a known layout with a missing or wrong tag throws.
 * Tag-to-id and id-to-name lookups go to LayoutLookup and BrLookup, and the library's
 * base-adapters mapper is listed as the one dependency.
 */
package com.example.dr1_draw_sketch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.AdsBinding;
import app.binding.AgeGenderSurveyBinding;
import app.binding.CaptureBinding;
import app.binding.CategoryTileBinding;
import app.binding.CategoryTileGridBinding;
import app.binding.CategoryTileListBinding;
import app.binding.ContentItemBinding;
import app.binding.DrawSketchBinding3;
import app.binding.DrawSketchBinding;
import app.binding.EditContentBinding;
import app.binding.ExploreScreenBinding2;
import app.binding.ExploreScreenBinding;
import app.binding.FavoriteCardBinding;
import app.binding.FavoriteCardItemBindingImpl;
import app.binding.FavoriteImageBinding2;
import app.binding.FavoriteImageCardBindingImpl;
import app.binding.FavoriteItemBinding;
import app.binding.FilterSheetBinding;
import app.binding.FrameContainerBindingImpl;
import app.binding.ImageCardBinding2;
import app.binding.ImageCardBinding;
import app.binding.ImageCategoryBinding;
import app.binding.ImageGridBinding;
import app.binding.ImagePairBinding2;
import app.binding.ImageSelectBindingImpl;
import app.binding.ImagesListBinding;
import app.binding.LanguageBinding;
import app.binding.LanguageSettingsBinding;
import app.binding.PremiumCardBinding;
import app.binding.PremiumIapBinding;
import app.binding.PreviewThumbnailBindingImpl;
import app.binding.RecommendCardBinding;
import app.binding.SearchBinding;
import app.binding.SeeAllSectionBinding;
import app.binding.ShapeImageBinding;
import app.binding.SingleTextBinding;
import app.binding.SketchItemBinding;
import app.binding.SketchNowBinding;
import app.binding.StatusTextBinding;
import app.binding.SurveyBinding;
import app.binding.ThumbnailItemBinding;
import app.binding.ThumbnailOverlayBindingImpl;
import app.binding.TileListBindingImpl;
import app.binding.TileListRootBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers run from 1 with no gaps. 0 is never used, because SparseIntArray.get returns 0
     * for a missing key and getDataBinder reads that as an unknown layout. Adding a layout needs a
     * new constant, a put in the static block and a switch case.
     */
    private static final int LAYOUT_BOTTOMSHEETFILTER = 1;
    private static final int LAYOUT_FRAGMENTAIGENERATE = 2;
    private static final int LAYOUT_FRAGMENTDRAWOPTION = 3;
    private static final int LAYOUT_FRAGMENTDRAWPAPER = 4;
    private static final int LAYOUT_FRAGMENTDRAWSKETCH = 5;
    private static final int LAYOUT_FRAGMENTEXPLORE = 6;
    private static final int LAYOUT_FRAGMENTHOME = 7;
    private static final int LAYOUT_FRAGMENTLANGUAGE = 8;
    private static final int LAYOUT_FRAGMENTPREMIUM = 9;
    private static final int LAYOUT_FRAGMENTSEARCH = 10;
    private static final int LAYOUT_FRAGMENTSURVEY = 11;
    /**
     * From 12 on the constants cover the item_ layouts, and the whole list, bottomsheet_filter
     * included, follows the alphabetical order of the layout names.
     */
    private static final int LAYOUT_ITEM0HOME = 12;
    private static final int LAYOUT_ITEMADS = 13;
    private static final int LAYOUT_ITEMALBUMEXPLORELONG = 14;
    private static final int LAYOUT_ITEMALBUMTHUMBNAIL = 15;
    private static final int LAYOUT_ITEMCATEGORIESHORIZONTAL = 16;
    private static final int LAYOUT_ITEMCATEGORY = 17;
    private static final int LAYOUT_ITEMCATEGORYADS = 18;
    private static final int LAYOUT_ITEMCATEGORYFILTER = 19;
    private static final int LAYOUT_ITEMCATEGORYONBOARDING = 20;
    private static final int LAYOUT_ITEMCATEGORYONBOARDINGLARGE = 21;
    private static final int LAYOUT_ITEMCATEGORYONBOARDINGMEDIUM = 22;
    private static final int LAYOUT_ITEMGRIDIMAGES = 23;
    private static final int LAYOUT_ITEMHORIZONTALALBUM = 24;
    private static final int LAYOUT_ITEMIMAGE = 25;
    private static final int LAYOUT_ITEMIMAGEEXPLOREEXTRALONG = 26;
    private static final int LAYOUT_ITEMIMAGEEXPLORELONG = 27;
    private static final int LAYOUT_ITEMIMAGEEXPLOREMID = 28;
    private static final int LAYOUT_ITEMIMAGEEXPLORESHORT = 29;
    private static final int LAYOUT_ITEMIMAGEFAVORITE = 30;
    private static final int LAYOUT_ITEMIMAGELISTIMAGE = 31;
    private static final int LAYOUT_ITEMIMAGEMORE = 32;
    private static final int LAYOUT_ITEMIMAGEWITHDRAWOPTION = 33;
    private static final int LAYOUT_ITEMIMAGEWITHSUCCESS = 34;
    private static final int LAYOUT_ITEMKPOPALBUM = 35;
    private static final int LAYOUT_ITEMLANGUAGE = 36;
    private static final int LAYOUT_ITEMRECOMMENDATION = 37;
    private static final int LAYOUT_ITEMSEARCHRECOMMENDALBUM = 38;
    private static final int LAYOUT_ITEMTITLEALBUM = 39;
    private static final int LAYOUT_ITEMTRENDINGCATEGORIES = 40;
    private static final int LAYOUT_ITEMTRENDINGCATEGORIESKPOP = 41;
    private static final int LAYOUT_ITEMTRENDINGIMAGE = 42;
    private static final int LAYOUT_ITEMTRENDINGIMAGEHORIZONTAL = 43;
    private static final int LAYOUT_ITEMTRENDINGIMAGES = 44;
    
    /**
     * Initial capacity 44 matches the number of puts below, so filling it needs no growth. The
     * array is public and mutable, so a put made elsewhere changes which layouts getDataBinder
     * recognizes.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(44);
    
    static {
        // Keys are R.layout ids and values are the local constants. SparseIntArray keeps its keys
        // sorted, so the order of these puts does not affect lookups.
        layoutIds.put(R.layout.bottomsheet_filter, LAYOUT_BOTTOMSHEETFILTER);
        layoutIds.put(R.layout.fragment_ai_generate, LAYOUT_FRAGMENTAIGENERATE);
        layoutIds.put(R.layout.fragment_draw_option, LAYOUT_FRAGMENTDRAWOPTION);
        layoutIds.put(R.layout.fragment_draw_paper, LAYOUT_FRAGMENTDRAWPAPER);
        layoutIds.put(R.layout.fragment_draw_sketch, LAYOUT_FRAGMENTDRAWSKETCH);
        layoutIds.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
        layoutIds.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
        layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        layoutIds.put(R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
        // Every switch case below has exactly one put here, and a layout with a case but no put
        // could never reach its case.
        layoutIds.put(R.layout.item_0_home, LAYOUT_ITEM0HOME);
        layoutIds.put(R.layout.item_ads, LAYOUT_ITEMADS);
        layoutIds.put(R.layout.item_album_explore_long, LAYOUT_ITEMALBUMEXPLORELONG);
        layoutIds.put(R.layout.item_album_thumbnail, LAYOUT_ITEMALBUMTHUMBNAIL);
        layoutIds.put(R.layout.item_categories_horizontal, LAYOUT_ITEMCATEGORIESHORIZONTAL);
        layoutIds.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
        layoutIds.put(R.layout.item_category_ads, LAYOUT_ITEMCATEGORYADS);
        layoutIds.put(R.layout.item_category_filter, LAYOUT_ITEMCATEGORYFILTER);
        layoutIds.put(R.layout.item_category_onboarding, LAYOUT_ITEMCATEGORYONBOARDING);
        layoutIds.put(R.layout.item_category_onboarding_large, LAYOUT_ITEMCATEGORYONBOARDINGLARGE);
        layoutIds.put(R.layout.item_category_onboarding_medium, LAYOUT_ITEMCATEGORYONBOARDINGMEDIUM);
        layoutIds.put(R.layout.item_grid_images, LAYOUT_ITEMGRIDIMAGES);
        layoutIds.put(R.layout.item_horizontal_album, LAYOUT_ITEMHORIZONTALALBUM);
        layoutIds.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
        layoutIds.put(R.layout.item_image_explore_extra_long, LAYOUT_ITEMIMAGEEXPLOREEXTRALONG);
        layoutIds.put(R.layout.item_image_explore_long, LAYOUT_ITEMIMAGEEXPLORELONG);
        layoutIds.put(R.layout.item_image_explore_mid, LAYOUT_ITEMIMAGEEXPLOREMID);
        layoutIds.put(R.layout.item_image_explore_short, LAYOUT_ITEMIMAGEEXPLORESHORT);
        layoutIds.put(R.layout.item_image_favorite, LAYOUT_ITEMIMAGEFAVORITE);
        layoutIds.put(R.layout.item_image_list_image, LAYOUT_ITEMIMAGELISTIMAGE);
        layoutIds.put(R.layout.item_image_more, LAYOUT_ITEMIMAGEMORE);
        layoutIds.put(R.layout.item_image_with_draw_option, LAYOUT_ITEMIMAGEWITHDRAWOPTION);
        layoutIds.put(R.layout.item_image_with_success, LAYOUT_ITEMIMAGEWITHSUCCESS);
        layoutIds.put(R.layout.item_kpop_album, LAYOUT_ITEMKPOPALBUM);
        layoutIds.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        layoutIds.put(R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
        layoutIds.put(R.layout.item_search_recommend_album, LAYOUT_ITEMSEARCHRECOMMENDALBUM);
        layoutIds.put(R.layout.item_title_album, LAYOUT_ITEMTITLEALBUM);
        layoutIds.put(R.layout.item_trending_categories, LAYOUT_ITEMTRENDINGCATEGORIES);
        layoutIds.put(R.layout.item_trending_categories_kpop, LAYOUT_ITEMTRENDINGCATEGORIESKPOP);
        layoutIds.put(R.layout.item_trending_image, LAYOUT_ITEMTRENDINGIMAGE);
        layoutIds.put(R.layout.item_trending_image_horizontal, LAYOUT_ITEMTRENDINGIMAGEHORIZONTAL);
        layoutIds.put(R.layout.item_trending_images, LAYOUT_ITEMTRENDINGIMAGES);
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that was never put above comes back as 0 and skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for recognized layouts, and a null view here throws
            // NullPointerException before any binding is built.
            final Object tag = view.getTag();
            if(tag == null) {
                // A recognized layout whose root view has no tag fails with this generic exception
                // rather than the per-layout one in the switch.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag data binding writes on the layout root,
            // layout/<name>_0, and passes view and component to the binding constructor. Any other
            // tag, including another layout's, throws IllegalArgumentException naming the layout
            // and echoing the tag. The literal comes first in equals so the test works whatever
            // type the tag object has.
            switch(localizedLayoutId) {
                // Local 1 is bottomsheet_filter, the one layout in the table that is neither a
                // fragment_ nor an item_ layout, and it yields a FilterSheetBinding.
                case  LAYOUT_BOTTOMSHEETFILTER: {
                    if ("layout/bottomsheet_filter_0".equals(tag)) {
                        return new FilterSheetBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_filter is invalid. Received: " + tag);
                }
                // Local 2: a fragment_ai_generate root becomes an EditContentBinding. A view
                // tagged layout/fragment_draw_option_0 but passed with this layout id throws here.
                case  LAYOUT_FRAGMENTAIGENERATE: {
                    if ("layout/fragment_ai_generate_0".equals(tag)) {
                        return new EditContentBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ai_generate is invalid. Received: " + tag);
                }
                // Local 3: fragment_draw_option yields DrawSketchBinding, a different class from
                // the DrawSketchBinding3 that case 5 returns for fragment_draw_sketch.
                case  LAYOUT_FRAGMENTDRAWOPTION: {
                    if ("layout/fragment_draw_option_0".equals(tag)) {
                        return new DrawSketchBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_draw_option is invalid. Received: " + tag);
                }
                // Local 4: fragment_draw_paper is the only fragment_ layout here whose binding
                // class, ImageSelectBindingImpl, ends in Impl.
                case  LAYOUT_FRAGMENTDRAWPAPER: {
                    if ("layout/fragment_draw_paper_0".equals(tag)) {
                        return new ImageSelectBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_draw_paper is invalid. Received: " + tag);
                }
                // Local 5: fragment_draw_sketch gets DrawSketchBinding3, so only the suffix
                // separates it from the draw-option binding in case 3.
                case  LAYOUT_FRAGMENTDRAWSKETCH: {
                    if ("layout/fragment_draw_sketch_0".equals(tag)) {
                        return new DrawSketchBinding3(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_draw_sketch is invalid. Received: " + tag);
                }
                // Local 6: fragment_explore returns ExploreScreenBinding2, while case 7 returns
                // ExploreScreenBinding for fragment_home, so the two screens are told apart by
                // that suffix alone.
                case  LAYOUT_FRAGMENTEXPLORE: {
                    if ("layout/fragment_explore_0".equals(tag)) {
                        return new ExploreScreenBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
                }
                // Local 7: fragment_home yields ExploreScreenBinding. A root tagged
                // layout/fragment_explore_0 arriving with the fragment_home id throws rather than
                // falling back to case 6.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new ExploreScreenBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // Local 8: fragment_language gets LanguageSettingsBinding, whereas each row
                // inflated from item_language gets LanguageBinding in case 36.
                case  LAYOUT_FRAGMENTLANGUAGE: {
                    if ("layout/fragment_language_0".equals(tag)) {
                        return new LanguageSettingsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
                }
                // Local 9: fragment_premium gets PremiumIapBinding, which is distinct from the
                // PremiumCardBinding that case 32 returns for item_image_more.
                case  LAYOUT_FRAGMENTPREMIUM: {
                    if ("layout/fragment_premium_0".equals(tag)) {
                        return new PremiumIapBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
                }
                // Local 10: fragment_search returns SearchBinding, and search recommendation rows
                // use ShapeImageBinding in case 38.
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                // Local 11: fragment_survey returns AgeGenderSurveyBinding, while the class named
                // SurveyBinding belongs to item_0_home in the next case.
                case  LAYOUT_FRAGMENTSURVEY: {
                    if ("layout/fragment_survey_0".equals(tag)) {
                        return new AgeGenderSurveyBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
                }
                // Local 12, the first item_ layout: item_0_home yields SurveyBinding.
                case  LAYOUT_ITEM0HOME: {
                    if ("layout/item_0_home_0".equals(tag)) {
                        return new SurveyBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_0_home is invalid. Received: " + tag);
                }
                // Local 13: item_ads gets AdsBinding. The category list's ad row,
                // item_category_ads, has its own class in case 18.
                case  LAYOUT_ITEMADS: {
                    if ("layout/item_ads_0".equals(tag)) {
                        return new AdsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
                }
                // Local 14: item_album_explore_long returns RecommendCardBinding. It is separate
                // from item_image_explore_long in case 27, even though both names end in
                // explore_long.
                case  LAYOUT_ITEMALBUMEXPLORELONG: {
                    if ("layout/item_album_explore_long_0".equals(tag)) {
                        return new RecommendCardBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_album_explore_long is invalid. Received: " + tag);
                }
                // Local 15: item_album_thumbnail returns ImageCardBinding, while item_image in
                // case 25 returns ImageCardBinding2.
                case  LAYOUT_ITEMALBUMTHUMBNAIL: {
                    if ("layout/item_album_thumbnail_0".equals(tag)) {
                        return new ImageCardBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_album_thumbnail is invalid. Received: " + tag);
                }
                // Local 16: item_categories_horizontal yields TileListRootBindingImpl, which is
                // distinct from TileListBindingImpl returned for item_trending_categories_kpop in
                // case 41.
                case  LAYOUT_ITEMCATEGORIESHORIZONTAL: {
                    if ("layout/item_categories_horizontal_0".equals(tag)) {
                        return new TileListRootBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_categories_horizontal is invalid. Received: " + tag);
                }
                // Local 17: item_category returns ImageGridBinding, while item_grid_images in case
                // 23 returns ImageCategoryBinding.
                case  LAYOUT_ITEMCATEGORY: {
                    if ("layout/item_category_0".equals(tag)) {
                        return new ImageGridBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
                }
                // Local 18: item_category_ads gets FrameContainerBindingImpl.
                case  LAYOUT_ITEMCATEGORYADS: {
                    if ("layout/item_category_ads_0".equals(tag)) {
                        return new FrameContainerBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_category_ads is invalid. Received: " + tag);
                }
                // Local 19: item_category_filter rows get ContentItemBinding.
                case  LAYOUT_ITEMCATEGORYFILTER: {
                    if ("layout/item_category_filter_0".equals(tag)) {
                        return new ContentItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_category_filter is invalid. Received: " + tag);
                }
                // Locals 20 to 22 are the three onboarding category sizes, and each has its own
                // class. A view inflated from item_category_onboarding_large but passed with this
                // plain id carries layout/item_category_onboarding_large_0, so it fails this check
                // and throws.
                case  LAYOUT_ITEMCATEGORYONBOARDING: {
                    if ("layout/item_category_onboarding_0".equals(tag)) {
                        return new CategoryTileBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_category_onboarding is invalid. Received: " + tag);
                }
                // Local 21: the large onboarding tile returns CategoryTileGridBinding.
                case  LAYOUT_ITEMCATEGORYONBOARDINGLARGE: {
                    if ("layout/item_category_onboarding_large_0".equals(tag)) {
                        return new CategoryTileGridBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_category_onboarding_large is invalid. Received: " + tag);
                }
                // Local 22: the medium onboarding tile returns CategoryTileListBinding.
                case  LAYOUT_ITEMCATEGORYONBOARDINGMEDIUM: {
                    if ("layout/item_category_onboarding_medium_0".equals(tag)) {
                        return new CategoryTileListBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_category_onboarding_medium is invalid. Received: " + tag);
                }
                // Local 23: item_grid_images returns ImageCategoryBinding.
                case  LAYOUT_ITEMGRIDIMAGES: {
                    if ("layout/item_grid_images_0".equals(tag)) {
                        return new ImageCategoryBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_grid_images is invalid. Received: " + tag);
                }
                // Local 24: item_horizontal_album returns ThumbnailItemBinding.
                case  LAYOUT_ITEMHORIZONTALALBUM: {
                    if ("layout/item_horizontal_album_0".equals(tag)) {
                        return new ThumbnailItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_horizontal_album is invalid. Received: " + tag);
                }
                // Local 25: item_image returns ImageCardBinding2.
                case  LAYOUT_ITEMIMAGE: {
                    if ("layout/item_image_0".equals(tag)) {
                        return new ImageCardBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                }
                // Locals 26 to 29 are the four item_image_explore_ lengths, and each maps to a
                // separate binding. Extra long gets FavoriteCardBinding here.
                case  LAYOUT_ITEMIMAGEEXPLOREEXTRALONG: {
                    if ("layout/item_image_explore_extra_long_0".equals(tag)) {
                        return new FavoriteCardBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_explore_extra_long is invalid. Received: " + tag);
                }
                // Local 27: the long explore image gets FavoriteItemBinding.
                case  LAYOUT_ITEMIMAGEEXPLORELONG: {
                    if ("layout/item_image_explore_long_0".equals(tag)) {
                        return new FavoriteItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_explore_long is invalid. Received: " + tag);
                }
                // Local 28: the mid explore image gets FavoriteCardItemBindingImpl.
                case  LAYOUT_ITEMIMAGEEXPLOREMID: {
                    if ("layout/item_image_explore_mid_0".equals(tag)) {
                        return new FavoriteCardItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_explore_mid is invalid. Received: " + tag);
                }
                // Local 29: the short explore image gets FavoriteImageCardBindingImpl.
                case  LAYOUT_ITEMIMAGEEXPLORESHORT: {
                    if ("layout/item_image_explore_short_0".equals(tag)) {
                        return new FavoriteImageCardBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_explore_short is invalid. Received: " + tag);
                }
                // Local 30: item_image_favorite returns PreviewThumbnailBindingImpl.
                case  LAYOUT_ITEMIMAGEFAVORITE: {
                    if ("layout/item_image_favorite_0".equals(tag)) {
                        return new PreviewThumbnailBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_favorite is invalid. Received: " + tag);
                }
                // Local 31: item_image_list_image returns ImagePairBinding2.
                case  LAYOUT_ITEMIMAGELISTIMAGE: {
                    if ("layout/item_image_list_image_0".equals(tag)) {
                        return new ImagePairBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_list_image is invalid. Received: " + tag);
                }
                // Local 32: item_image_more returns PremiumCardBinding.
                case  LAYOUT_ITEMIMAGEMORE: {
                    if ("layout/item_image_more_0".equals(tag)) {
                        return new PremiumCardBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_more is invalid. Received: " + tag);
                }
                // Local 33: item_image_with_draw_option returns SketchItemBinding.
                case  LAYOUT_ITEMIMAGEWITHDRAWOPTION: {
                    if ("layout/item_image_with_draw_option_0".equals(tag)) {
                        return new SketchItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_with_draw_option is invalid. Received: " + tag);
                }
                // Local 34: item_image_with_success returns CaptureBinding.
                case  LAYOUT_ITEMIMAGEWITHSUCCESS: {
                    if ("layout/item_image_with_success_0".equals(tag)) {
                        return new CaptureBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image_with_success is invalid. Received: " + tag);
                }
                // Local 35: item_kpop_album returns SketchNowBinding.
                case  LAYOUT_ITEMKPOPALBUM: {
                    if ("layout/item_kpop_album_0".equals(tag)) {
                        return new SketchNowBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_kpop_album is invalid. Received: " + tag);
                }
                // Local 36: item_language returns LanguageBinding.
                case  LAYOUT_ITEMLANGUAGE: {
                    if ("layout/item_language_0".equals(tag)) {
                        return new LanguageBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                }
                // Local 37: item_recommendation returns StatusTextBinding.
                case  LAYOUT_ITEMRECOMMENDATION: {
                    if ("layout/item_recommendation_0".equals(tag)) {
                        return new StatusTextBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
                }
                // Local 38: item_search_recommend_album returns ShapeImageBinding.
                case  LAYOUT_ITEMSEARCHRECOMMENDALBUM: {
                    if ("layout/item_search_recommend_album_0".equals(tag)) {
                        return new ShapeImageBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_search_recommend_album is invalid. Received: " + tag);
                }
                // Local 39: item_title_album returns SingleTextBinding.
                case  LAYOUT_ITEMTITLEALBUM: {
                    if ("layout/item_title_album_0".equals(tag)) {
                        return new SingleTextBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_title_album is invalid. Received: " + tag);
                }
                // Local 40: item_trending_categories returns SeeAllSectionBinding, and its kpop
                // variant in case 41 returns a different class.
                case  LAYOUT_ITEMTRENDINGCATEGORIES: {
                    if ("layout/item_trending_categories_0".equals(tag)) {
                        return new SeeAllSectionBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_trending_categories is invalid. Received: " + tag);
                }
                // Local 41: item_trending_categories_kpop returns TileListBindingImpl.
                case  LAYOUT_ITEMTRENDINGCATEGORIESKPOP: {
                    if ("layout/item_trending_categories_kpop_0".equals(tag)) {
                        return new TileListBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_trending_categories_kpop is invalid. Received: " + tag);
                }
                // Locals 42 to 44 are the trending image rows. The single item_trending_image
                // returns ThumbnailOverlayBindingImpl.
                case  LAYOUT_ITEMTRENDINGIMAGE: {
                    if ("layout/item_trending_image_0".equals(tag)) {
                        return new ThumbnailOverlayBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_trending_image is invalid. Received: " + tag);
                }
                // Local 43: item_trending_image_horizontal returns FavoriteImageBinding2.
                case  LAYOUT_ITEMTRENDINGIMAGEHORIZONTAL: {
                    if ("layout/item_trending_image_horizontal_0".equals(tag)) {
                        return new FavoriteImageBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_trending_image_horizontal is invalid. Received: " + tag);
                }
                // Local 44, the last constant: item_trending_images returns ImagesListBinding.
                case  LAYOUT_ITEMTRENDINGIMAGES: {
                    if ("layout/item_trending_images_0".equals(tag)) {
                        return new ImagesListBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_trending_images is invalid. Received: " + tag);
                }
            }
        }
        // This line is reached only when layoutIds has no entry for layoutId. Each of the local
        // numbers 1 to 44 has a case, and every case ends in a return or a throw.
        return null;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // As in the single-view overload, a recognized layout whose first view has no tag throws.
        // The other views in the array are not examined.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The data binding library's base-adapters mapper is the only dependency returned.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag, so callers cannot tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        // When LayoutLookup.layoutIds yields null for the tag, the method returns 0 instead of
        // unboxing.
        Integer tmpVal = (Integer) LayoutLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    
    @Override
    public final String convertBrIdToString(int localId) {
        // Unlike getLayoutId, there is no fallback here. Whatever BrLookup.brKeys gives for
        // localId, null included, is returned as is.
        String tmpVal = (String) BrLookup.brKeys.get(localId);
        return tmpVal;
    }
}
