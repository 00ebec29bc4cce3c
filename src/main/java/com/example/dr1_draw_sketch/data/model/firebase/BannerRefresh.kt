package com.example.dr1_draw_sketch.data.model.firebase

/** Banner refresh intervals in ms (remote setting banner_sketch_refresh). */
data class BannerRefresh(val banner: Int = 10000, val collapsible: Int = 120000, val enabled: Boolean = true)
