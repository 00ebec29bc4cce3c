/*
 * Every read emits AdjustingState first, then a single ApiSuccess holding the local result, or the
 * remote one when the local result is null or empty. Results pass between steps in Ref.ObjectRef
 * holders handed to the collector classes, so what is emitted is whatever the last collector left
 * in the holder. The filter-category holder outlives its flow and backs categoryFilter. Writes go
 * to the local store; usage counts are also sent to the server, and a sync copies server data in.
 */
package com.example.dr1_draw_sketch.data.repository

import apiresult.AdjustingState
import apiresult.ApiResult
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.ImageSuggestModel
import com.example.dr1_draw_sketch.data.model.firebase.HomeEvent
import com.example.dr1_draw_sketch.data.repository.remote.ImageByAlbumFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * The catalogue as the screens see it: the local store first, the content server when the store
 * holds nothing for the request.
 */
class DrawRepository(
    private val localRepository: LocalRepositoryImpl,
    private val remoteRepository: RemoteRepositoryImpl,
) {
    /**
     * Reads the remote repository's mapper on each access rather than keeping its own.
     */
    val categoryFilterMapper: CategoryFilterMapper get() = remoteRepository.categoryFilterMapper
    private val imageMapper = ImageMapper()
    private val albumMapper = AlbumMapper(imageMapper)
    /**
     * Written by CategoryFilterCollector during getCategoryFilterFlow; it stays null before that.
     */
    private val categoryFilterRef = Ref.ObjectRef<List<CategoryFilterModel>?>()

    /** The filter categories fetched last (empty until [getCategoryFilterFlow] ran). */
    val categoryFilter: List<CategoryFilterModel> get() = categoryFilterRef.element.orEmpty()

    /** The loading state dropped: the collectors below read results only. */
    private fun <T> Flow<T>.results() = filter { it !is AdjustingState }

    /**
     * There is no server fallback here: an empty store yields ApiSuccess with an empty list.
     */
    fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?): Flow<ApiResult<List<AlbumWithImages>>> = flow {
        emit(AdjustingState)
        val albums = Ref.ObjectRef<List<AlbumWithImages>?>()
        localRepository.getAlbumByType(type, isFetchNew).collect(AlbumByTypeCollector(albums))
        emit(ApiSuccess(albums.element.orEmpty()))
    }

    fun getAllImage(): Flow<ApiResult<List<ImageModel>>> = flow {
        emit(AdjustingState)
        val images = Ref.ObjectRef<List<ImageModel>?>()
        localRepository.getAllImage().collect(AllImageCollector(images))
        // The remote read runs only if the local collector left the holder null or empty, and it
        // overwrites the same holder.
        if (images.element.isNullOrEmpty()) remoteRepository.getAllImage().collect(AllImageCollector(images))
        emit(ApiSuccess(images.element.orEmpty()))
    }

    fun getAllImageByIdAlbum(id: Long): Flow<ApiResult<List<ImageModel>>> = flow {
        emit(AdjustingState)
        val images = Ref.ObjectRef<List<ImageModel>?>()
        localRepository.getAllImageByIdAlbum(id).collect(AllImageByIdAlbumCollector(images))
        if (images.element.isNullOrEmpty()) remoteRepository.getAllImageByIdAlbum(id).collect(AllImageByIdAlbumCollector(images))
        emit(ApiSuccess(images.element.orEmpty()))
    }

    /** The albums under category [id]; fetched from the server (and stored) when none is stored. */
    fun getAllAlbumById(id: Long): Flow<ApiResult<List<AlbumWithImages>>> = flow {
        emit(AdjustingState)
        val albums = Ref.ObjectRef<List<AlbumWithImages>?>()
        localRepository.getAllAlbumById(id).collect(AllAlbumByIdCollector(albums))
        if (albums.element.isNullOrEmpty()) {
            // Goes to the API directly, not through the remote repository, so each mapped album is
            // stored via insertAlbumImage before emitting. An error response has a null body,
            // which leaves an empty list.
            remoteRepository.apiRepository.getAllAlbumById(id).collect { response ->
                response.body()?.let { body ->
                    albums.element = body.map(albumMapper::mapToAlbumModel).onEach { localRepository.insertAlbumImage(it) }
                }
            }
        }
        emit(ApiSuccess(albums.element.orEmpty()))
    }

    fun getAllAnimeAlbum(): Flow<ApiResult<List<AnimeAlbumModel>>> = flow {
        emit(AdjustingState)
        val animeAlbums = Ref.ObjectRef<List<AnimeAlbumModel>?>()
        localRepository.getAllAnimeAlbum().collect(AllAnimeAlbumCollector(animeAlbums))
        if (animeAlbums.element.isNullOrEmpty()) remoteRepository.getAllAnimeAlbum().collect(AllAnimeAlbumCollector(animeAlbums))
        emit(ApiSuccess(animeAlbums.element.orEmpty()))
    }

    fun getImageTrending(): Flow<ApiResult<List<ImageModel>>> = flow {
        emit(AdjustingState)
        // The holder starts as an empty list, so no null check is needed and the emitted list is
        // never null.
        val images = Ref.ObjectRef<List<ImageModel>>().apply { element = emptyList() }
        localRepository.getImageTrending().collect(TrendingImageCollector(images))
        if (images.element.isEmpty()) remoteRepository.getImageTrending().collect(TrendingImageCollector(images))
        emit(ApiSuccess(images.element))
    }

    /** The album with its images: stored ones, else the server's; a failed fetch gives ApiError. */
    fun getImageByAlbum(album: AlbumModel): Flow<ApiResult<AlbumWithImages>> = flow {
        emit(AdjustingState)
        val stored = Ref.ObjectRef<List<ImageModel>?>()
        // The stored list only picks the source. When it is non-empty, the album is read again
        // through getImageByAlbum and its results go straight to this flow.
        localRepository.getAllImageByIdAlbum(album.id.toLong()).collect(AllImageByIdAlbumCollector(stored))
        if (!stored.element.isNullOrEmpty()) {
            localRepository.getImageByAlbum(album).results().collect(AlbumImageCollector(this))
        } else {
            // ImageByAlbumFlow emits into an untyped flow; loading states are dropped and the rest
            // are cast to ApiResult<AlbumWithImages>.
            flow<Any> { ImageByAlbumFlow(album, remoteRepository.apiRepository).invoke(this) }.results()
                .collect { AlbumImageCollector(this).emit(it as ApiResult<AlbumWithImages>) }
        }
    }

    /** The characters of an anime album: the images of its album. */
    fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<ApiResult<List<ImageModel>>> = flow {
        emit(AdjustingState)
        // A null albumId becomes 0 and a null name becomes empty. The inner AdjustingState is
        // dropped because this flow already sent one.
        getImageByAlbum(AlbumModel(animeAlbum.albumId ?: 0, animeAlbum.name.orEmpty())).results()
            .collect(AnimeAlbumImageCollector(this))
    }

    fun getImageByProgress(filterProgressState: FilterProgressState): Flow<ApiResult<List<ImageModel>>> = flow {
        emit(AdjustingState)
        emit(ApiSuccess(localRepository.getImageByProgress(filterProgressState)))
    }

    /** The other images of the albums that hold image [imageId]. */
    fun getImageSuggestByImageId(imageId: Int): Flow<ApiResult<List<ImageSuggestModel>>> = flow {
        emit(AdjustingState)
        // Non-success results from the local call are ignored, so such a call ends after the
        // loading state.
        localRepository.getImageSuggestByImageId(imageId).collect { result ->
            if (result is ApiSuccess) {
                val images = result.data.flatMap { localRepository.albumDao.getAlbumWithImage(it.id.toLong()) }
                // Removes the image itself and keeps the first of each id: albums holding images
                // [1,2,3] and [3,4], around image 3, give [1,2,4].
                emit(ApiSuccess(images.filter { it.id != imageId }.distinctBy { it.id }))
            }
        }
    }

    /** The images with a recommended album after every tenth image. */
    suspend fun getImageWithAppendRecommendAlbum(images: List<ImageModel>): List<Any> {
        val albums = localRepository.getAllAlbumRecommendation().iterator()
        val items = mutableListOf<Any>()
        images.forEachIndexed { index, image ->
            items.add(image)
            // The check uses 1-based positions: 25 images and one album give ten images, the
            // album, then fifteen images, 26 items in all. Fewer than ten images get no album.
            if ((index + 1) % 10 == 0 && albums.hasNext()) items.add(albums.next())
        }
        return items
    }

    fun getCategoryFilterFlow(): Flow<ApiResult<List<CategoryFilterModel>>> = flow {
        emit(AdjustingState)
        // Loading states are dropped; the collector fills the shared holder, and the emitted list
        // is read back through categoryFilter.
        remoteRepository.getCategoryFilter().results().collect(CategoryFilterCollector(categoryFilterRef, remoteRepository))
        emit(ApiSuccess(categoryFilter))
    }

    suspend fun updateImage(imageModel: ImageModel) = localRepository.updateImage(imageModel)

    /** One more use of the image, counted in the store and on the server. */
    suspend fun updateCountImage(imageId: Int) {
        // The local count is updated first; a server failure is only logged, so the local
        // increment stands either way.
        localRepository.updateCountImage(imageId)
        try {
            remoteRepository.updateCountImage(imageId)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /** Stores a picture of the user's and links it to the uploads album (9999). */
    suspend fun insertNewImage(imageModel: ImageModel) {
        // apply sets isImageLocal on the caller's own object before the insert.
        localRepository.insertNewImage(imageModel.apply { isImageLocal = true })
        localRepository.insertLastedImageToAlbumUpload()
    }

    /**
     * Copies the server's catalogue into the store: images not stored yet, every album with its
     * links, the anime albums. A failed fetch leaves the store as it was.
     */
    suspend fun fetchAndSaveImageLocal() {
        try {
            // Stored ids are collected first so that only images with new ids are inserted. A null
            // id is never in the set, so such an image is inserted and Room generates its id.
            val stored = localRepository.imageDao.getAllImage().mapNotNull { it.id }.toSet()
            imageMapper.mapFromListApiToListLocal(remoteRepository.syncAllImage())
                .filter { it.id !in stored }.forEach { localRepository.imageDao.insertImage(it) }
            // fetchNew is true here. The albums and a cross-ref for each image with an id are
            // stored in one insertData call; an error response's null body stores none.
            remoteRepository.apiRepository.getAlbumByType(AlbumType.All, true).collect { response ->
                val albums = response.body().orEmpty()
                localRepository.insertData(albums.map { it.toAlbumModel() }, albums.flatMap { album ->
                    album.images.orEmpty().mapNotNull { image -> image.id?.let { AlbumImageCrossRef(it, album.id) } }
                })
            }
            // Each anime album is inserted through insertNewAnimeAlbum; an error response stores
            // none.
            remoteRepository.apiRepository.getAllAnimeAlbum().collect { response ->
                response.body().orEmpty().forEach { localRepository.insertNewAnimeAlbum(it) }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * These four pass straight through to the remote repository.
     */
    fun getHomeEvents(): List<HomeEvent> = remoteRepository.getHomeEvents()

    fun syncHomeAnimeAlbumSort() = remoteRepository.syncHomeAnimeAlbumSort()

    fun syncHomeCategorySort() = remoteRepository.syncHomeCategorySort()

    fun syncHomeTrendingAlbumSort() = remoteRepository.syncHomeTrendingAlbumSort()
}
