/*
 * Turns the response flows of ApiRepositoryImpl into ApiResult flows and reads JSON settings from
 * AppPreferences with Gson. Most list methods emit AdjustingState, collect the whole upstream flow
 * while keeping the last successful non-null body, and then emit one ApiSuccess. A failed response
 * therefore still ends in a success with an empty list, not an error. The two image-by-album
 * methods emit from inside the collector instead, so a failed response leaves only AdjustingState.
 * The config readers return a default when parsing throws or gives null, except
 * syncDataRemoteConfig, which replaces searchRecommendation with whatever Gson returns.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse
import com.example.dr1_draw_sketch.data.model.api.response.CategoryHomeResponse
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh
import com.example.dr1_draw_sketch.data.model.firebase.HomeEvent
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import apiresult.AdjustingState
import apiresult.ApiResult
import apiresult.ApiSuccess
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Depends on the injected ApiRepositoryImpl for every network call; categoryFilterMapper is held
 * but not called in this class.
 */
class RemoteRepositoryImpl(
    val apiRepository: ApiRepositoryImpl,
    val categoryFilterMapper: CategoryFilterMapper
) : IRepository {


    override var images: MutableList<ImageModel> = mutableListOf()
    override var albums: MutableList<AlbumModel> = mutableListOf()

    /**
     * Replaced as a whole by syncDataRemoteConfig rather than mutated in place, so earlier
     * references to the old list keep its old contents.
     */
    override var searchRecommendation = mutableListOf<String>()

    /**
     * Has no try/catch, unlike the other config readers, so malformed JSON in
     * search_recommendation throws to the caller.
     */
    suspend fun syncDataRemoteConfig() {
        searchRecommendation = coroutineScope {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which a
            // plain class literal would lose to erasure.
            Gson().fromJson<MutableList<String>>(
                AppPreferences.search_recommendation,
                object : TypeToken<MutableList<String>>() {}.type
            )
        }
    }

    /**
     * Straight pass-through: no AdjustingState and no mapping, the raw ImageResponse list is
     * returned.
     */
    suspend fun syncAllImage(): List<ImageResponse> {
        return apiRepository.syncAllImage()
    }

    /**
     * Returns the upstream flow unchanged, so collectors get no AdjustingState from this layer.
     */
    suspend fun getCategoryHome(pagingRequest: PagingRequest): Flow<ApiResult<CategoryHomeResponse>> {
        return apiRepository.getCategoryHome(pagingRequest)
    }

    override fun getAllImage(): Flow<ApiResult<List<ImageModel>>> {
        return flow {
            emit(AdjustingState)
            // Starts empty so an unsuccessful or bodyless response still produces a value; if the
            // upstream emits twice, the later successful body overwrites the earlier one.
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
            // Emitted only after collect returns, so each call yields exactly AdjustingState then
            // one ApiSuccess, e.g. a 500 response gives ApiSuccess(emptyList()).
            emit(ApiSuccess(images))
        }
    }

    override fun getAllImageByIdAlbum(id: Long): Flow<ApiResult<List<ImageModel>>> {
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

    override fun getImageTrending(): Flow<ApiResult<List<ImageModel>>> {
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

    override fun getAllAlbum(): Flow<ApiResult<List<AlbumModel>>> {
        return flow {
            emit(AdjustingState)
            var albums = listOf<AlbumModel>()
            apiRepository.getAllAlbum().collect { result ->
                if (result.isSuccessful) {
                    // Assigned without mapping because this endpoint's body is already a list of
                    // AlbumModel.
                    result.body()?.let { body ->
                        albums = body
                    }
                }
            }
            emit(ApiSuccess(albums))
        }
    }

    override fun getAlbumByType(
        type: AlbumType,
        isFetchNew: Boolean?
    ): Flow<ApiResult<List<AlbumModel>>> {
        return flow {
            emit(AdjustingState)
            var albums = listOf<AlbumModel>()
            // isFetchNew is forwarded as is, including null, and the returned albums are mapped
            // with toAlbumModel.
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

    override fun getImageByAlbum(album: AlbumModel): Flow<ApiResult<AlbumWithImages>> {
        return flow {
            emit(AdjustingState)
            // Results are emitted straight from the collector.
            apiRepository.getImageByAlbum(album).collect { result ->
                if (result.isSuccessful) {
                    // Each successful response emits its own ApiSuccess, pairing the requested
                    // album with its mapped images; a failed or bodyless response emits nothing.
                    result.body()?.let { body ->
                        emit(ApiSuccess(AlbumWithImages(album, body.map { it.toImageModel() })))
                    }
                }
            }
        }
    }

    override fun getAllAlbumById(id: Long): Flow<ApiResult<List<AlbumModel>>> {
        return flow {
            emit(AdjustingState)
            var albums = listOf<AlbumModel>()
            // Same collect-then-emit pattern as getAllAlbum, but the body is mapped through
            // toAlbumModel.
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

    override fun getAllAnimeAlbum(): Flow<ApiResult<List<AnimeAlbumModel>>> {
        return flow {
            emit(AdjustingState)
            var animeAlbum = listOf<AnimeAlbumModel>()

            apiRepository.getAllAnimeAlbum()
                .collect { result ->
                    if (result.isSuccessful) {
                        // Anime albums are passed through unmapped; a failed call leaves the empty
                        // list.
                        result.body()?.let { animeAlbums ->
                            animeAlbum = animeAlbums
                        }
                    }
                }

            emit(ApiSuccess(animeAlbum))
        }
    }

    override fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<ApiResult<List<ImageModel>>> {
        return flow {
            emit(AdjustingState)
            // Wraps the anime album's albumId in an AlbumModel so the regular getImageByAlbum
            // endpoint can be reused; a null albumId becomes 0.
            val album = AlbumModel(animeAlbum.albumId ?: 0)
            // Results are emitted straight from the collector.
            apiRepository.getImageByAlbum(album)
                .collect { result ->
                    if (result.isSuccessful) {
                        // Emits only the mapped image list, dropping the album that
                        // getImageByAlbum pairs it with.
                        result.body()?.let { body ->
                            emit(ApiSuccess(body.map { it.toImageModel() }))
                        }
                    }
                }

        }
    }

    fun getCategoryFilter(): Flow<ApiResult<List<CategoryFilterResponse>>> {
        return flow {
            emit(AdjustingState)
            // The server's filter list, unmapped: CategoryFilterCollector maps it.
            var categories: List<CategoryFilterResponse> = listOf()
            apiRepository.getCategoryFilter().collect { result ->
                if (result.isSuccessful) {
                    result.body()?.let { categoryFilter ->
                        categories = categoryFilter
                    }
                }
            }
            emit(ApiSuccess(categories))
        }
    }

    /**
     * Unlike the list methods, this re-emits each item of the inner flow, so collectors may see
     * several results after AdjustingState.
     */
    override fun countAllImage(): Flow<ApiResult<Int>> {
        return flow {
            emit(AdjustingState)
            try {
                val apiResult = coroutineScope {
                    countAllImageApiResult()
                }
                // The cast is unchecked at runtime because of erasure; a wrong element type
                // surfaces only where the collector reads the value.
                apiResult.collect { emit(it as ApiResult<Int>) }
            } catch (e: Exception) {
                // Rethrowing keeps the exception in the flow, so it reaches the collector
                // unchanged.
                throw e
            }
        }
    }

    /**
     * Mirrors countAllImage, with countAllCategoryApiResult as the source.
     */
    override fun countAllCategory(): Flow<ApiResult<Int>> {

        return flow {
            emit(AdjustingState)
            try {
                val apiResult = coroutineScope {
                    countAllCategoryApiResult()
                }
                apiResult.collect { emit(it as ApiResult<Int>) }
            } catch (e: Exception) {
                throw e
            }
        }
    }

    /**
     * Mirrors countAllImage, with countAllAnimeAlbumApiResult as the source.
     */
    override fun countAllAnimeAlbum(): Flow<ApiResult<Int>> {
        return flow {
            emit(AdjustingState)
            try {
                val apiResult = coroutineScope {
                    countAllAnimeAlbumApiResult()
                }
                apiResult.collect { emit(it as ApiResult<Int>) }
            } catch (e: Exception) {
                throw e
            }
        }
    }

    /**
     * Forwards the id to the API layer; failures propagate from that suspend call.
     */
    override suspend fun updateCountImage(imageId: Int) {
        apiRepository.updateCountImage(imageId)
    }

    fun getBannerConfigSketch(): BannerRefresh {
        val gson = Gson()
        return try {
            // Gson returns null for a null input, and the !! turns that into an exception caught
            // below, so both bad JSON and a missing value give the default BannerRefresh.
            gson.fromJson(AppPreferences.banner_sketch_refresh, BannerRefresh::class.java)!!
        } catch (e: Exception) {
            BannerRefresh()
        }
    }

    fun getHomeEvents(): List<HomeEvent> {
        val gson = Gson()
        return try {
            // Same fallback rule as the banner reader: a parse error or null result gives an empty
            // event list.
            gson.fromJson<List<HomeEvent>>(
                AppPreferences.home_events,
                object : TypeToken<List<HomeEvent>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Reads the anime album sort order as strings; a parse error or null gives an empty list.
     */
    fun syncHomeAnimeAlbumSort(): List<String> {
        val gson = Gson()
        return try {
            gson.fromJson<List<String>>(
                AppPreferences.home_anime_album_sort,
                object : TypeToken<List<String>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Reads the category sort order as strings, with the same empty-list fallback.
     */
    fun syncHomeCategorySort(): List<String> {
        val gson = Gson()
        return try {
            gson.fromJson<List<String>>(
                AppPreferences.home_category_sort,
                object : TypeToken<List<String>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Reads the trending album sort order as integers; a non-integer element makes Gson throw,
     * which falls back to an empty list.
     */
    fun syncHomeTrendingAlbumSort(): List<Int> {
        val gson = Gson()
        return try {
            gson.fromJson<List<Int>>(
                AppPreferences.home_trending_album_sort,
                object : TypeToken<List<Int>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }

}
