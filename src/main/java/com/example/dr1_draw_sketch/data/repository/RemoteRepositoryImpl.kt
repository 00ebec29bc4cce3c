package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh
import com.example.dr1_draw_sketch.data.model.firebase.HomeEvent
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.AdjustingState
import state.ApiSuccess
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoteRepositoryImpl(
    private val apiRepository: ApiRepositoryImpl,
    private val categoryFilterMapper: CategoryFilterMapper
) : IRepository {


    override var images: MutableList<ImageModel> = mutableListOf()
    override var albums: MutableList<AlbumModel> = mutableListOf()

    override var searchRecommendation = mutableListOf<String>()

    suspend fun syncDataRemoteConfig() {
        // Parse errors are not caught here, unlike the getters below. Malformed JSON propagates to
        // the caller, and because the assignment happens only after parsing, the previous list
        // stays in place.
        searchRecommendation = coroutineScope {
            Gson().fromJson<MutableList<String>>(
                AppPreferences.searchRecommend,
                object : TypeToken<MutableList<String>>() {}.type
            )
        }
    }

    suspend fun syncAllImage(): List<ImageResponse> {
        return apiRepository.syncAllImage()
    }

    suspend fun getCategoryHome(pagingRequest: PagingRequest): Flow<Any?> {
        return apiRepository.getCategoryHome(pagingRequest)
    }

    override fun getAllImage(): Flow<Any?> {
        // Emits the loading state first, then exactly one ApiSuccess once the source completes.
        // Only a successful response with a body replaces the list, so if nothing succeeds the
        // result is an empty list rather than an error.
        return flow {
            emit(AdjustingState)
            var images = listOf<ImageModel>()
            apiRepository.getAllImage().collect { result ->
                if (result.isSuccessful) {
                    result.body()?.let { body ->
                        images = body.map {
                            it.toImageModel()
                        }
                    }
                }
            }
            // When the source yields several successful responses, only the last mapped list is
            // emitted.
            emit(ApiSuccess(images))
        }
    }

    /**
     * Same rule as getAllImage: failed or bodiless responses leave the empty default in place.
     */
    override fun getAllImageByIdAlbum(id: Long): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            var images = listOf<ImageModel>()
            apiRepository.getAllImageByIdAlbum(id)
                .collect { result ->
                    if (result.isSuccessful) {
                        result.body()?.let { body ->
                            images = body.map { it.toImageModel() }
                        }
                    }
                }
            emit(ApiSuccess(images))
        }
    }

    /**
     * Same rule as getAllImage: failed or bodiless responses leave the empty default in place.
     */
    override fun getImageTrending(): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            var images = listOf<ImageModel>()
            apiRepository.getImageTrending().collect { result ->
                if (result.isSuccessful) {
                    result.body()?.let { body ->
                        images = body.map { it.toImageModel() }
                    }
                }
            }
            emit(ApiSuccess(images))
        }
    }

    /**
     * Same rule as getAllImage, applied to albums.
     */
    override fun getAllAlbum(): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            var albums = listOf<AlbumModel>()
            apiRepository.getAllAlbum().collect { result ->
                if (result.isSuccessful) {
                    result.body()?.let { body ->
                        albums = body.map {
                            it.toAlbumModel()
                        }
                    }
                }
            }
            emit(ApiSuccess(albums))
        }
    }

    override fun getAlbumByType(
        type: AlbumType,
        isFetchNew: Boolean?
    ): Flow<Any?> {
        // Same rule as getAllImage; isFetchNew is passed through unchanged, null included.
        return flow {
            emit(AdjustingState)
            var albums = listOf<AlbumModel>()
            apiRepository.getAlbumByType(type, isFetchNew)
                .collect { result ->
                    if (result.isSuccessful) {
                        result.body()?.let { body ->
                            albums = body.map {
                                it.toAlbumModel()
                            }
                        }
                    }
                }
            emit(ApiSuccess(albums))
        }
    }

    override fun getImageByAlbum(album: AlbumModel): Flow<Any?> {
        // Unlike the list flows above, this emits one ApiSuccess per successful response. If no
        // response succeeds, collectors see only the loading state.
        return flow {
            emit(AdjustingState)
            // Results are emitted straight from the collector.
            apiRepository.getImageByAlbum(album).collect { result ->
                if (result.isSuccessful) {
                    result.body()?.let { body ->
                        emit(ApiSuccess(body.map { it.toImageModel() }))
                    }
                }
            }
        }
    }

    /**
     * Same rule as getAllImage, applied to albums.
     */
    override fun getAllAlbumById(id: Long): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            var albums = listOf<AlbumModel>()
            apiRepository.getAllAlbumById(id).collect { result ->
                if (result.isSuccessful) {
                    result.body()?.let { body ->
                        albums = body.map { it.toAlbumModel() }
                    }
                }
            }

            emit(ApiSuccess(albums))
        }
    }

    /**
     * Same rule as getAllImage, applied to anime albums.
     */
    override fun getAllAnimeAlbum(): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            var animeAlbum = listOf<AnimeAlbumModel>()

            apiRepository.getAllAnimeAlbum()
                .collect { result ->
                    if (result.isSuccessful) {
                        result.body()?.let { animeAlbums ->
                            animeAlbum = animeAlbums.map { anime ->
                                anime.toAnimeAlbumModel()
                            }
                        }
                    }
                }

            emit(ApiSuccess(animeAlbum))
        }
    }

    /**
     * Emits like getImageByAlbum: one ApiSuccess per successful response, or only the loading
     * state if none succeeds.
     */
    override fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            // A null albumId falls back to 0, so a request is still made instead of failing on
            // null.
            val album = AlbumModel(animeAlbum.albumId ?: 0)
            // Results are emitted straight from the collector.
            apiRepository.getImageByAlbum(album)
                .collect { result ->
                    if (result.isSuccessful) {
                        result.body()?.let { body ->
                            emit(ApiSuccess(body.map { it.toImageModel() }))
                        }
                    }
                }

        }
    }

    fun getCategoryFilter(): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            // Holds only the category of each mapped filter, not the whole mapped object.
            var categories: List<Any?> = listOf()
            apiRepository.getCategoryFilter().collect { result ->
                if (result.isSuccessful) {
                    result.body()?.let { categoryFilter ->
                        categories = categoryFilter.map {
                            categoryFilterMapper.mapToCategoryFilter(it).category
                        }
                    }
                }
            }
            emit(ApiSuccess(categories))
        }
    }

    // The count flows only emit the loading state; the fetched result is not collected.
    override fun countAllImage(): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            try {
                val apiResult = coroutineScope {
                    apiRepository.countAllImage()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun countAllCategory(): Flow<Any?> {

        return flow {
            emit(AdjustingState)
            try {
                val apiResult = coroutineScope {
                    apiRepository.countAllCategory()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun countAllAnimeAlbum(): Flow<Any?> {
        return flow {
            emit(AdjustingState)
            try {
                val apiResult = coroutineScope {
                    apiRepository.countAllAnimeAlbum()
                }
            } catch (e: Exception) {
            }
        }
    }

    override suspend fun updateCountImage(imageId: Int) {
        apiRepository.updateCountImage(imageId)
    }

    fun getBannerConfigSketch(): BannerRefresh {
        val gson = Gson()
        return try {
            // The !! turns a null parse result into an exception, so a null config and malformed
            // JSON both fall back to a default BannerRefresh.
            gson.fromJson(AppPreferences.bannerConfigSketch, BannerRefresh::class.java)!!
        } catch (e: Exception) {
            BannerRefresh()
        }
    }

    fun getHomeEvents(): List<HomeEvent> {
        val gson = Gson()
        return try {
            // A null result or malformed JSON both yield an empty list through the catch.
            gson.fromJson<List<HomeEvent>>(
                AppPreferences.homeEvents,
                object : TypeToken<List<HomeEvent>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun syncHomeAnimeAlbumSort(): List<String> {
        val gson = Gson()
        return try {
            // A null result or malformed JSON both yield an empty list through the catch.
            gson.fromJson<List<String>>(
                AppPreferences.homeAnimeAlbumSort,
                object : TypeToken<List<String>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun syncHomeCategorySort(): List<String> {
        val gson = Gson()
        return try {
            // A null result or malformed JSON both yield an empty list through the catch.
            gson.fromJson<List<String>>(
                AppPreferences.homeCategorySort,
                object : TypeToken<List<String>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun syncHomeTrendingAlbumSort(): List<Int> {
        val gson = Gson()
        return try {
            // Entries are read as Int, so JSON that does not fit that type ends in the catch and
            // yields an empty list.
            gson.fromJson<List<Int>>(
                AppPreferences.homeTrendingAlbumSort,
                object : TypeToken<List<Int>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }

}
