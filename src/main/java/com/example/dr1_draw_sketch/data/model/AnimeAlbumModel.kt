package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An album of anime characters; its images (the characters) are those of album [albumId]. */
@Entity(tableName = "anime_album")
data class AnimeAlbumModel(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var albumId: Int? = null,
    var name: String? = null,
    var sortOrder: Int? = null,
    var characterNumber: Int? = null,
    var thumbnailAlbum: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every field is nullable, so writeValue's type tag lets nulls round-trip. A field added
        // to the class must be added here and in the read list at the same index.
        listOf(id, albumId, name, sortOrder, characterNumber, thumbnailAlbum).forEach(dest::writeValue)
    }

    companion object CREATOR : Parcelable.Creator<AnimeAlbumModel> {
        override fun createFromParcel(source: Parcel): AnimeAlbumModel {
            val v = List(6) { source.readValue(AnimeAlbumModel::class.java.classLoader) }
            return AnimeAlbumModel(v[0] as Int?, v[1] as Int?, v[2] as String?, v[3] as Int?, v[4] as Int?, v[5] as String?)
        }

        override fun newArray(size: Int) = arrayOfNulls<AnimeAlbumModel>(size)
    }
}
