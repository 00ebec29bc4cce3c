package com.example.dr1_draw_sketch.data.model

/** A suggested image: an image of an album that also holds the image being drawn. */
typealias ImageSuggestModel = ImageModel
