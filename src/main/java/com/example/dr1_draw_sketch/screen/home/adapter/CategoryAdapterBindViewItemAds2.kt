/*
 * A function object taking an ImageModel whose invoke ignores the model and throws
 * NullPointerException every time.
 */
package com.example.dr1_draw_sketch.screen.home.adapter

import com.example.dr1_draw_sketch.data.model.ImageModel

class CategoryAdapterBindViewItemAds2 : (ImageModel) -> Unit {
    override operator fun invoke(it: ImageModel) {
        // This handler always fails
        throw NullPointerException()
    }

}
