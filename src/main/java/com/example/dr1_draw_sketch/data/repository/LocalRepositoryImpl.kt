/*
 * Serves the app's albums, anime albums and images from local DAOs. Most reads are cold flows that
 * first emit AdjustingState and then an ApiSuccess holding the DAO result. Writes go straight to
 * the DAOs. Joined album rows pass through mergeAlbumWithImage before being returned. The mutable
 * images, albums and searchRecommendation lists are part of IRepository, but no method here reads
 * or writes them.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.dao.AlbumDao
import com.example.dr1_draw_sketch.data.dao.AnimeAlbumDao
import com.example.dr1_draw_sketch.data.dao.ImageDao
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.mergeAlbumWithImage
import apiresult.AdjustingState
import apiresult.ApiSuccess
import apiresult.ApiResult as FETCH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class LocalRepositoryImpl(
    val imageDao: ImageDao, val albumDao: AlbumDao,
    private val animeDao: AnimeAlbumDao,
) : IRepository {
    override var images: MutableList<ImageModel> = ArrayList()
    override var albums: MutableList<AlbumModel> = ArrayList()
    override var searchRecommendation: MutableList<String> = ArrayList()

    /**
     * Returns the highest-count albums first, in DAO order, followed by the recommendation query's
     * albums in random order. Only the second part changes between calls: 3 high-count and 4
     * recommended albums give 7 entries, with the first 3 fixed. An album returned by both queries
     * appears twice.
     */
    suspend fun getAllAlbumRecommendation(
    ): MutableList<AlbumWithImages> {
        val listHighCount = albumDao.getAlbumWithImagesHighestCount().mergeAlbumWithImage()
        val listAnimeRecommendation = albumDao.getAlbumWithImagesRecommend(
            listOf(20L), listOf(2L, 6L, 20L, 69L, 102L, 56L)
        ).mergeAlbumWithImage()
        val listAll = mutableListOf<AlbumWithImages>()
        listAll.addAll(listHighCount)
        listAll.addAll(listAnimeRecommendation.shuffled())
        return listAll
    }

    override suspend fun updateCountImage(imageId: Int) {
        albumDao.updateCount(imageId)
    }

    /**
     * Each album insert and each cross-ref insert runs in its own child coroutine, so their
     * relative order is not fixed. coroutineScope returns only after all of them finish, and a
     * failure in one cancels the others and is rethrown.
     */
    suspend fun insertData(albums: List<AlbumModel>, albumImage: List<AlbumImageCrossRef>) {
        coroutineScope {
            // Trigger launch (Hot)
            albums.forEach { item ->
                launch {
                    albumDao.insertAlbum(item)
                }
            }
            launch {
                albumImage.forEach { item ->
                    launch {
                        albumDao.insertAlbumImageCrossRef(item)
                    }
                }
            }
        }
    }

    /**
     * Like the other flow readers below, nothing runs until the flow is collected, and each
     * collection queries the DAO again.
     */
    override fun getAllImage(): Flow<FETCH<List<ImageModel>>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(imageDao.getAllImage()))
    }

    /**
     * Links the image with the largest stored id to album id 9999. When getMaxId returns null,
     * image id 0 is used instead.
     */
    suspend fun insertLastedImageToAlbumUpload() {
        val id = imageDao.getMaxId() ?: 0
        val data = AlbumImageCrossRef(id, 9999)
        albumDao.insertAlbumImageCrossRef(data)
    }

    fun getImageSuggestByImageId(imageId: Int): Flow<FETCH<List<AlbumModel>>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(albumDao.getImageSuggestionByImageId(imageId)))
    }

    override fun countAllCategory(): Flow<FETCH<Int>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(albumDao.countAllAlbum()))
    }

    override fun countAllAnimeAlbum(): Flow<FETCH<Int>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(albumDao.countAllAlbum(2L)))
    }

    override fun countAllImage(): Flow<FETCH<Int>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(imageDao.countAllImage()))
    }

    override fun getAllAlbum(): Flow<FETCH<List<AlbumWithImages>>> = flow {
        emit(AdjustingState)
        // The home's category rows: the albums of type category (Trending has its own row).
        emit(ApiSuccess(albumDao.getAlbumWithImages("category").mergeAlbumWithImage()))
    }

    override fun getAllAnimeAlbum(): Flow<FETCH<List<AnimeAlbumModel>>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(animeDao.getAllAnimeAlbum()))
    }

    /**
     * The enum name is lowercased before the query, so a name such as Category is looked up as
     * category. Unlike getAllAlbum, the rows are returned without mergeAlbumWithImage.
     */
    override fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?): Flow<FETCH<List<AlbumWithImages>>> =
        flow {
            emit(AdjustingState)
            emit(ApiSuccess(albumDao.getAlbumWithImagesByType(type.name.lowercase())))
        }

    override fun getAllAlbumById(id: Long): Flow<FETCH<List<AlbumWithImages>>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(albumDao.getAlbumWithImages(id).mergeAlbumWithImage()))
    }

    override fun getAllImageByIdAlbum(id: Long): Flow<FETCH<List<ImageModel>>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(albumDao.getAlbumWithImage(id)))
    }

    override fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<FETCH<List<ImageModel>>> =
        flow {
            emit(AdjustingState)
            // A null albumId queries album 0.
            emit(ApiSuccess(imageDao.getImageByAlbum(animeAlbum.albumId ?: 0)))
        }

    /**
     * Pairs the album passed in with the images the DAO returns for its id; the album row itself
     * is not read back.
     */
    override fun getImageByAlbum(album: AlbumModel): Flow<FETCH<AlbumWithImages>> = flow {
        emit(AdjustingState)
        emit(
            ApiSuccess(
                albumDao.getAlbumWithImage(album.id.toLong()).toMutableList().let { AlbumWithImages(album, it) }
            )
        )
    }

    override fun getImageTrending(): Flow<FETCH<List<ImageModel>>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(imageDao.getImageByAlbum(26)))
    }

    suspend fun getImageByProgress(filterProgressState: FilterProgressState) =
        imageDao.getImageByProgress(filterProgressState)

    suspend fun getImageByName(imageName: String): ImageModel? = imageDao.getImageByName(imageName)

    suspend fun getImageByIconRemote(iconRemote: String) = imageDao.getImageByIconRemote(iconRemote)

    suspend fun getImageFavorite(): Flow<FETCH<List<ImageModel>>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(imageDao.getImageFavorite()))
    }

    suspend fun insertNewAlbum(album: AlbumModel) {
        albumDao.insertAlbum(album)
    }

    suspend fun insertNewAnimeAlbum(animeAlbum: AnimeAlbumModel) {
        animeDao.insertAnimeAlbum(animeAlbum)
    }

    /**
     * The insert runs on Dispatchers.IO as a child of coroutineScope, so this call still suspends
     * until the insert finishes.
     */
    suspend fun insertNewImage(imageModel: ImageModel) = coroutineScope {
        launch(Dispatchers.IO) {
            imageDao.insertImage(imageModel)
        }
    }

    suspend fun updateImage(imageModel: ImageModel) {
        // Resolve a missing id from the stored image with the same remote icon
        if (imageModel.id == null && !imageModel.iconRemote.isNullOrEmpty()) {
            imageModel.id = imageModel.iconRemote?.let { imageDao.getImageByIconRemote(it).id }
        }
        imageDao.updateImage(imageModel)
    }


    /**
     * Each image is handled in turn: its cross-ref is written first, then the image row, and the
     * album is inserted only after all images. An image without an id is linked under id 0. For
     * example, 2 images give 2 cross-refs, 2 image inserts and 1 album insert, all sequential.
     */
    suspend fun insertAlbumImage(data: AlbumWithImages) {
        Timber.d("insertAlbumImage: ${data.album.name}")
        data.images.forEach {
            val id = it.id ?: 0
            val dataCross = AlbumImageCrossRef(idImage = id, idAlbum = data.album.id)
            albumDao.insertAlbumImageCrossRef(dataCross)
            imageDao.insertImage(it)
        }
        insertNewAlbum(data.album)
    }

    /**
     * Writes the whole list in a single DAO call.
     */
    suspend fun insertAlbumImages(data: List<AlbumImageCrossRef>) {
        albumDao.insertAlbumImageCrossRefList(data)
    }

    /**
     * Writes only the link row. Unlike the overload taking AlbumWithImages, it inserts neither the
     * image nor the album.
     */
    suspend fun insertAlbumImage(data: ImageModel, albumId : Int) {
        val dataCross = AlbumImageCrossRef(idImage = data.id ?: 0, idAlbum = albumId)
        albumDao.insertAlbumImageCrossRef(dataCross)

    }
}
