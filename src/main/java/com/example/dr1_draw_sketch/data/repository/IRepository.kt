/*
 * Declares the data operations both catalogue sources share: mutable lists of images, albums and
 * search suggestions, reads returned as flows of unspecified element type, and a suspending
 * usage-count update. The star projection lets each implementation emit its own result type.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.flow.Flow

/** The catalogue as both the local store and the content server offer it. */
interface IRepository {
    var images: MutableList<ImageModel>
    var albums: MutableList<AlbumModel>
    var searchRecommendation: MutableList<String>

    fun getAllImage(): Flow<*>
    fun getAllImageByIdAlbum(id: Long): Flow<*>
    fun getImageTrending(): Flow<*>
    fun getAllAlbum(): Flow<*>
    fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?): Flow<*>
    fun getImageByAlbum(album: AlbumModel): Flow<*>
    fun getAllAlbumById(id: Long): Flow<*>
    fun getAllAnimeAlbum(): Flow<*>
    fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<*>
    fun countAllImage(): Flow<*>
    fun countAllCategory(): Flow<*>
    fun countAllAnimeAlbum(): Flow<*>
    suspend fun updateCountImage(imageId: Int)
}
