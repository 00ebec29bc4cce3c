/*
 * Fixed lookup from layout key strings to layout resource ids, filled once when the class loads.
 * Each key is the resource name wrapped as "layout/<name>_0". For example, R.layout.fragment_home
 * is stored under "layout/fragment_home_0", so a caller that builds a key in that form can resolve
 * it to the id.
 */
package com.example.dr1_draw_sketch;

import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.HashMap;

/**
 * Abstract, with only static members, so it is used solely through its static map.
 */
public abstract class LayoutLookup {
    /**
     * The initial capacity of 44 matches the 44 entries below. With the default 0.75 load factor,
     * HashMap rounds that to a 64-slot table with a resize threshold of 48, so filling it triggers
     * no rehash.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(44);

    static {
        // A name that is not in the map makes get return null, so unboxing the result to int
        // without a check throws NullPointerException.
        layoutIds.put("layout/bottomsheet_filter_0", R.layout.bottomsheet_filter);
        // Entries are independent of one another. HashMap keeps no order, so their order here has
        // no effect on lookups.
        layoutIds.put("layout/fragment_ai_generate_0", R.layout.fragment_ai_generate);
        layoutIds.put("layout/fragment_draw_option_0", R.layout.fragment_draw_option);
        layoutIds.put("layout/fragment_draw_paper_0", R.layout.fragment_draw_paper);
        layoutIds.put("layout/fragment_draw_sketch_0", R.layout.fragment_draw_sketch);
        layoutIds.put("layout/fragment_explore_0", R.layout.fragment_explore);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/fragment_language_0", R.layout.fragment_language);
        layoutIds.put("layout/fragment_premium_0", R.layout.fragment_premium);
        layoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
        layoutIds.put("layout/fragment_survey_0", R.layout.fragment_survey);
        // The suffix is added even when the name already contains a digit: item_0_home becomes
        // "layout/item_0_home_0".
        layoutIds.put("layout/item_0_home_0", R.layout.item_0_home);
        layoutIds.put("layout/item_ads_0", R.layout.item_ads);
        layoutIds.put("layout/item_album_explore_long_0", R.layout.item_album_explore_long);
        layoutIds.put("layout/item_album_thumbnail_0", R.layout.item_album_thumbnail);
        layoutIds.put("layout/item_categories_horizontal_0", R.layout.item_categories_horizontal);
        layoutIds.put("layout/item_category_0", R.layout.item_category);
        layoutIds.put("layout/item_category_ads_0", R.layout.item_category_ads);
        layoutIds.put("layout/item_category_filter_0", R.layout.item_category_filter);
        layoutIds.put("layout/item_category_onboarding_0", R.layout.item_category_onboarding);
        layoutIds.put("layout/item_category_onboarding_large_0", R.layout.item_category_onboarding_large);
        layoutIds.put("layout/item_category_onboarding_medium_0", R.layout.item_category_onboarding_medium);
        layoutIds.put("layout/item_grid_images_0", R.layout.item_grid_images);
        layoutIds.put("layout/item_horizontal_album_0", R.layout.item_horizontal_album);
        layoutIds.put("layout/item_image_0", R.layout.item_image);
        layoutIds.put("layout/item_image_explore_extra_long_0", R.layout.item_image_explore_extra_long);
        layoutIds.put("layout/item_image_explore_long_0", R.layout.item_image_explore_long);
        layoutIds.put("layout/item_image_explore_mid_0", R.layout.item_image_explore_mid);
        layoutIds.put("layout/item_image_explore_short_0", R.layout.item_image_explore_short);
        layoutIds.put("layout/item_image_favorite_0", R.layout.item_image_favorite);
        layoutIds.put("layout/item_image_list_image_0", R.layout.item_image_list_image);
        layoutIds.put("layout/item_image_more_0", R.layout.item_image_more);
        layoutIds.put("layout/item_image_with_draw_option_0", R.layout.item_image_with_draw_option);
        layoutIds.put("layout/item_image_with_success_0", R.layout.item_image_with_success);
        layoutIds.put("layout/item_kpop_album_0", R.layout.item_kpop_album);
        layoutIds.put("layout/item_language_0", R.layout.item_language);
        layoutIds.put("layout/item_recommendation_0", R.layout.item_recommendation);
        layoutIds.put("layout/item_search_recommend_album_0", R.layout.item_search_recommend_album);
        layoutIds.put("layout/item_title_album_0", R.layout.item_title_album);
        layoutIds.put("layout/item_trending_categories_0", R.layout.item_trending_categories);
        layoutIds.put("layout/item_trending_categories_kpop_0", R.layout.item_trending_categories_kpop);
        layoutIds.put("layout/item_trending_image_0", R.layout.item_trending_image);
        layoutIds.put("layout/item_trending_image_horizontal_0", R.layout.item_trending_image_horizontal);
        // A new layout needs one more put in the same key form. Past 48 entries the table resizes
        // once, which changes only the cost of the load, not the lookups.
        layoutIds.put("layout/item_trending_images_0", R.layout.item_trending_images);
    }
}
