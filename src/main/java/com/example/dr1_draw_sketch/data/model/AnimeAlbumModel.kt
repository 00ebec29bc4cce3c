package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An album of anime characters; its images are those of album [albumId]. */
@Entity(tableName = "anime_album")
data class AnimeAlbumModel(
    @PrimaryKey(autoGenerate = true) var albumId: Int? = null,
    var name: String? = null,
    var sortOrder: Int? = null,
    var characterNumber: Int? = null,
    var thumbnailAlbum: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(albumId, name, sortOrder, characterNumber, thumbnailAlbum).forEach(dest::writeValue)
    }

    companion object CREATOR : Parcelable.Creator<AnimeAlbumModel> {
        override fun createFromParcel(source: Parcel): AnimeAlbumModel {
            val v = List(5) { source.readValue(AnimeAlbumModel::class.java.classLoader) }
            return AnimeAlbumModel(v[0] as Int?, v[1] as String?, v[2] as Int?, v[3] as Int?, v[4] as String?)
        }

        override fun newArray(size: Int) = arrayOfNulls<AnimeAlbumModel>(size)
    }
}
