/*
 * Replaces the adapter's trending images with a copy and redraws every row.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

fun TotalFragment.updateTrendingImages(trendingImages: List<Any>) {
    with(adapter) {
        this.trendingImages = ArrayList(trendingImages)
        notifyDataSetChanged()
    }
}
