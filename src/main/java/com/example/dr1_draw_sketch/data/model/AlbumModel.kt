/*
 * Room entity for albums that is also Parcelable, so it can travel in bundles. Writing and reading
 * use the same six fields in the same order.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An album (category) of the catalogue. [parentId] is the category it sits under, [type] the
 * lower-case name of its AlbumType, [count] how often its images were used.
 */
@Entity(tableName = "album")
data class AlbumModel(
    @PrimaryKey var id: Int,
    var name: String = "",
    var parentId: Int? = null,
    var type: String? = null,
    var sortOrder: Int? = null,
    var count: Int = 0,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so the nullable fields come back as null. The
        // order here must match the indexes read in createFromParcel.
        listOf(id, name, parentId, type, sortOrder, count).forEach(dest::writeValue)
    }

    companion object CREATOR : Parcelable.Creator<AlbumModel> {
        override fun createFromParcel(source: Parcel): AlbumModel {
            val v = List(6) { source.readValue(AlbumModel::class.java.classLoader) }
            // The unchecked casts at index 0, 1 and 5 rely on id, name and count being non-null
            // properties, which writeToParcel always writes as values.
            return AlbumModel(v[0] as Int, v[1] as String, v[2] as Int?, v[3] as String?, v[4] as Int?, v[5] as Int)
        }

        override fun newArray(size: Int) = arrayOfNulls<AlbumModel>(size)
    }
}
