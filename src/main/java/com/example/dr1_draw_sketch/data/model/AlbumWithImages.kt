/*
 * Pairs an album with its images, filled by Room through the album_image junction or built by
 * AlbumMapper, and parcels the pair. The extension at the end turns an album-to-images map into a
 * list of pairs.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/** An album with its images; [imageRecommend] is the picture that stands for it in lists. */
data class AlbumWithImages(
    @Embedded val album: AlbumModel,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(AlbumImageCrossRef::class, parentColumn = "idAlbum", entityColumn = "idImage")
    )
    val images: List<ImageModel>,
) : Parcelable {
    /**
     * Uses the first image's thumbnail, then its remote icon, then its path. An album with no
     * images, or an image with none of the three, gives an empty string.
     */
    val imageRecommend: String
        get() = images.firstOrNull()?.let { it.thumbnail ?: it.iconRemote ?: it.path }.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(album, flags)
        // The list is written typed, so createFromParcel can rebuild it with ImageModel.CREATOR;
        // it is read right after the album, in the same order as written.
        dest.writeTypedList(images)
    }

    companion object CREATOR : Parcelable.Creator<AlbumWithImages> {
        override fun createFromParcel(source: Parcel) = AlbumWithImages(
            source.readParcelable(AlbumModel::class.java.classLoader)!!,
            source.createTypedArrayList(ImageModel.CREATOR)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AlbumWithImages>(size)
    }
}

/** Rows of an album-image join, one entry per album, as AlbumWithImages. */
fun Map<AlbumModel, List<ImageModel>>.mergeAlbumWithImage(): List<AlbumWithImages> =
    map { (album, images) -> AlbumWithImages(album, images) }
