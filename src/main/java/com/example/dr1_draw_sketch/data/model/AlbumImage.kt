package com.example.dr1_draw_sketch.data.model

/** A picture folder of the device and the pictures in it. */
data class AlbumImage(val name: String, val localImages: List<LocalImage?>?)

/** One picture file of the device. */
data class LocalImage(val path: String?)
