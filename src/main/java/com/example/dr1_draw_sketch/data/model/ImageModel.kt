package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One picture of the catalogue (or a user upload, with a local path), as stored in Room. */
@Entity(tableName = "image")
data class ImageModel(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var imageName: String? = null,
    var categoryName: String? = null,
    var iconRemote: String? = null,
    var iconLocal: String? = null,
    var thumbnail: String? = null,
    var path: String? = null,
    var isFavorite: Boolean? = false,
    var isImageLocal: Boolean = false,
    var isPremium: Boolean? = false,
    var isSupportPaintColor: Boolean = false,
    var progress: FilterProgressState? = FilterProgressState.TODO,
    var sortOrder: Int? = null,
    /** Search words besides the category name (the search screen matches either). */
    var keyword: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This list's order is the parcel's order. Index 8 (isImageLocal) and index 10
        // (isSupportPaintColor) are the non-null Booleans that createFromParcel casts without a
        // null check. progress, an enum, goes through writeValue as a Serializable.
        listOf(id, imageName, categoryName, iconRemote, iconLocal, thumbnail, path, isFavorite,
            isImageLocal, isPremium, isSupportPaintColor, progress, sortOrder, keyword).forEach(dest::writeValue)
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(source: Parcel): ImageModel {
            val loader = ImageModel::class.java.classLoader
            // There is one read per written field. If this count and the write list drift apart,
            // every later cast reads the wrong value.
            val v = List(14) { source.readValue(loader) }
            return ImageModel(v[0] as Int?, v[1] as String?, v[2] as String?, v[3] as String?,
                v[4] as String?, v[5] as String?, v[6] as String?, v[7] as Boolean?, v[8] as Boolean,
                v[9] as Boolean?, v[10] as Boolean, v[11] as FilterProgressState?, v[12] as Int?, v[13] as String?)
        }

        override fun newArray(size: Int) = arrayOfNulls<ImageModel>(size)
    }
}
