package com.example.dr1_draw_sketch.data.model

import androidx.room.Entity

/** Links an image to an album (album 9999 holds the user's uploads). */
@Entity(tableName = "album_image", primaryKeys = ["idImage", "idAlbum"])
data class AlbumImageCrossRef(val idImage: Int, val idAlbum: Int)
