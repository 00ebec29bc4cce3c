/*
 * Wraps each ApiService call in a one-shot flow. List and object calls become Retrofit Responses,
 * counts become ApiResult values, and the home-category page emits a loading state first. Several
 * calls go through helper classes and functions given this repository as receiver or argument. The
 * companion holds the base URL and builds services the same way the app module does.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import apiresult.AdjustingState
import apiresult.ApiError
import apiresult.ApiResult
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.response.CategoryHomeResponse
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.repository.AlbumType
import di.AppModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The content server's calls, as flows of HTTP responses (a failed call gives an error response). */
class ApiRepositoryImpl(val retrofit: ApiService, val imageMapper: ImageMapper) {

    companion object {
        /** The content server's base URL; the start and the tests point it at the server they run. */
        @JvmStatic
        var baseUrl: String = "http://127.0.0.1:8080/"

        /** The service at [url], made as the application's module makes it. */
        @JvmStatic
        fun createService(url: String): ApiService = AppModule().run { provideApiService(provideRetrofit(url)) }
    }

    /**
     * HTTP failures keep the server's status code and message, and I/O failures become a 503
     * carrying the exception text. Any other exception is not caught and reaches the collector.
     */
    private fun <T> call(request: suspend () -> T): Flow<Response<T>> = flow {
        val response = try {
            Response.success(request())
        } catch (e: HttpException) {
            Response.error(e.code(), e.message().toResponseBody())
        } catch (e: IOException) {
            Response.error(503, e.toString().toResponseBody())
        }
        emit(response)
    }

    /**
     * Counts catch every Exception into ApiError, whereas call catches only HTTP and I/O failures.
     */
    private fun count(request: suspend () -> Int): Flow<ApiResult<Int>> = flow {
        emit(try { ApiSuccess(request()) } catch (e: Exception) { ApiError(e) })
    }

    fun getAllImage() = call { fetchAllImage() }

    fun getAllImageByIdAlbum(id: Long) = call { fetchAllImageByIdAlbum(id) }

    fun getImageTrending() = call { ImageTrendingListImage(this).invoke() }

    fun getAllAlbum() = call { fetchAllAlbum() }

    /**
     * The enum name is lower-cased for the query, so AlbumType.All is sent as all.
     */
    fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?) =
        call { retrofit.getAlbumByType(type.name.lowercase(), isFetchNew) }

    fun getImageByAlbum(album: AlbumModel) = call { ImageByAlbumListImage(this, album).invoke() }

    fun getAllAlbumById(id: Long) = call { fetchAllAlbumById(id) }

    fun getAllAnimeAlbum() = call { fetchAllAnimeAlbum() }

    fun getCategoryFilter() = call { CategoryFilterCategoriesResult(this).invoke() }

    /**
     * This is the only call that emits AdjustingState before its single result; any exception
     * becomes ApiError.
     */
    fun getCategoryHome(pagingRequest: PagingRequest): Flow<ApiResult<CategoryHomeResponse>> = flow {
        emit(AdjustingState)
        emit(try { ApiSuccess(CategoryHomeResponseCall(this@ApiRepositoryImpl, pagingRequest).invoke()) } catch (e: Exception) { ApiError(e) })
    }

    fun countAllImage() = count { fetchAmountImages().amount }

    fun countAllCategory() = count { fetchAmountCategories().amount }

    fun countAllAnimeAlbum() = count { fetchAmountAnimeAlbums().amount }

    /**
     * Suspends and returns the list directly, so failures throw to the caller instead of becoming
     * responses.
     */
    suspend fun syncAllImage(): List<ImageResponse> = fetchAllImage()

    suspend fun updateCountImage(imageId: Int) {
        retrofit.updateCountImage(imageId)
    }
}
