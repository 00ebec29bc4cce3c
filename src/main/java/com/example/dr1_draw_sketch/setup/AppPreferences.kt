/*
 * Groups the app's settings and counters into one singleton, built with the group name
 * "app_preferences". Each property is delegated to a typed helper inherited from PreferenceGroup:
 * booleanPref, intPref or stringPref. Each helper takes a default value and, in most entries, an
 * explicit key string. Callers read and assign these properties directly, but properties declared
 * val can only be read through this object. Several string entries hold JSON text that callers
 * must parse themselves.
 */
package com.example.dr1_draw_sketch.setup

import dev.norletor.haki.preference.PreferenceGroup

object AppPreferences : PreferenceGroup("app_preferences") {

    var feat_DirectlyGoToDraw_enable by booleanPref(defaultValue = false)
    var isPremiumSubscribed by booleanPref(defaultValue = false)

    // size sketch image
    var sizeThumbnailImage by intPref(key = "thumbnailImage", defaultValue = 0)
    var sizeFullImage by intPref(key = "sizeFullImage", defaultValue = 0)

    // feat check user has internet
    var feat_CheckInternet_enable by booleanPref(key = "feat_CheckInternet_enable", defaultValue = false)

    var isGuidelineVideo by booleanPref(key = "isGuidelineVideo", defaultValue = true)

    var isClaimGift by booleanPref(key = "isClaimGift", defaultValue = false)

    /**
     * Declared val, so this flag cannot be assigned through this object; reads return whatever the
     * delegate yields, starting from the default true.
     */
    val isFirstTimeUsage by booleanPref(key = "isFirstTimeUsage", defaultValue = true)
    var countTimeUsage by intPref(key = "countTimeUsage", defaultValue = 0)
    val countTimeStartSurvey by intPref(key = "countTimeStartSurvey", defaultValue = 0)
    var isDoneSurvey by booleanPref(key = "isDoneSurvey", defaultValue = false)
    val countTimeUsageHome by intPref(key = "countTimeUsageHome", defaultValue = 0)
    var countTimeUsageDrawSketch by intPref(key = "countTimeUsageDrawSketch", defaultValue = 0)

// Tổng bao nhiêu thì show count rating
    var countTimeUsageDrawSketchToRate by intPref(key = "count_time_usage_draw_sketch_to_rate", defaultValue = 2)
    var isFirstTimeUsDrawSketch by booleanPref(key = "isFirstTimeUsDrawSketch", defaultValue = true)
    var isShowGuidelineDrawSketch by booleanPref(key = "isShowGuidelineDrawSketch", defaultValue = true)
    var isFirstTimeUsDrawPaper by booleanPref(key = "isFirstTimeUsDrawPaper", defaultValue = true)
    var timeClickImage by intPref(key = "timeClickImage", defaultValue = 0)

    var isRatedApp by booleanPref(key = "isRatedApp", defaultValue = false)
    var countShowRatingHome by intPref(key = "countShowRatingHome", defaultValue = 0)
    /**
     * The key "isInterInSplash" does not match the property name, so anything looking the entry up
     * by key must use that string, not the name.
     */
    val isInterSplash by booleanPref(key = "isInterInSplash", defaultValue = true)

    var language by stringPref(defaultValue = "")

    var countAllCategories by intPref(defaultValue = 38)

    var countAllImages by intPref(defaultValue = 1046)
    var countAllAnimeAlbums by intPref(defaultValue = 10)
    var countImageSuccess by intPref(defaultValue = 0)
    var countImageDrawn by intPref(defaultValue = 0)
    var countImageUploaded by intPref(defaultValue = 0)

    val countRequestPermission by intPref(key = "countRequestPermission", defaultValue = 0)
    val feat_PermissionScreen_enable by intPref(key = "feat_PermissionScreen_enable", defaultValue = 0)

    /**
     * The default is a JSON array of strings stored as one plain string, so readers must decode it
     * before use.
     */
    var search_recommendation by stringPref(
        key = "search_recommendation",
        defaultValue = "[\"Luffy\",\"Anime\",\"Naruto\",\"Goku\",\"Jujutsu kaisen\",\"Gojo\",\"BTS\",\"Kpop\", \"Sexy\", \"Girl\"]"
    )
    var home_anime_album_sort by stringPref(
        key = "home_anime_album_sort",
        defaultValue = "[\"One piece\", \"Naruto\", \"Dragon ball\", \"Demon Slayer\", \"Pokemon\"]"
    )
    /**
     * Key and default are passed positionally here: the first argument is the key and the second
     * is the default, "[]", an empty JSON array.
     */
    var home_trending_album_sort by stringPref("home_trending_album_sort", "[]")
    var home_category_sort by stringPref("home_category_sort", "[]")
    val home_events by stringPref("home_events", "[]");

    /**
     * The default is a JSON object kept as text, with two integer fields: banner set to 10000 and
     * collapsible set to 120000.
     */
    val banner_sketch_refresh by stringPref(
        key = "banner_sketch_refresh",
        defaultValue = "{\"banner\":10000,\"collapsible\":120000}"
    )
    var show_re_marketing by intPref(key = "show_re_marketing", defaultValue = 0)

    val isShowPermission by booleanPref(key = "isShowPermission", defaultValue = false)
    // show ads in India
    var isAdsIndia by booleanPref(key = "isAdsIndia", defaultValue = false)

    var idPremiumSharing by stringPref(key = "idPremiumSharing", defaultValue = "")
    val isEnablePremiumSharing by booleanPref(key = "isEnablePremiumSharing", defaultValue = false)
    /**
     * The default -1 is passed positionally. The other usage and session counters in this object
     * default to 0.
     */
    var countSessionPremium by intPref(key = "countSessionPremium", -1)

    val isRefreshAllBanner by booleanPref(key = "is_refresh_all_banner", defaultValue = false)

    // home banner shown, and how many filter categories the filter sheet keeps cached
    var isBannerEnabled by booleanPref(key = "isBannerEnabled", defaultValue = true)
    var categoryFilterLimit by intPref(key = "categoryFilterLimit", defaultValue = 5)
}
