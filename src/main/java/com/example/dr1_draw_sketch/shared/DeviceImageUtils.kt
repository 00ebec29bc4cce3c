package com.example.dr1_draw_sketch.shared

import android.content.Context
import android.provider.MediaStore
import com.example.dr1_draw_sketch.data.model.AlbumImage
import com.example.dr1_draw_sketch.data.model.LocalImage

/** The device's photo albums, read from MediaStore. */
object DeviceImageUtils {

    /**
     * Every album (MediaStore bucket) with the paths of its images, newest first; null when the
     * images cannot be read (no permission).
     */
    fun getAlbumImages(context: Context): List<AlbumImage>? {
        val projection = arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA)
        val albums = LinkedHashMap<String, MutableList<LocalImage?>>()
        try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                val bucket = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (cursor.moveToNext()) {
                    val name = cursor.getString(bucket) ?: continue
                    albums.getOrPut(name) { mutableListOf() }.add(LocalImage(cursor.getString(data)))
                }
            } ?: return null
        } catch (e: SecurityException) {
            return null
        }
        return albums.map { (name, images) -> AlbumImage(name, images) }
    }
}
