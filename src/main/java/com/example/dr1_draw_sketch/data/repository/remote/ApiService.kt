/*
 * Retrofit endpoints of the content server, all suspending and relative to the base URL; Retrofit
 * builds the implementation and converts bodies to the response classes. Reads are GETs, while the
 * paged home categories, usage counts and code redemption are POSTs with a request body or a path
 * id.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.api.request.InviteSharingPremiumRequest
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.response.AlbumWithImageResponse
import com.example.dr1_draw_sketch.data.model.api.response.AmountServer
import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse
import com.example.dr1_draw_sketch.data.model.api.response.CategoryHomeResponse
import com.example.dr1_draw_sketch.data.model.api.response.GetCountSharingPremiumResponse
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.model.api.response.InviteSharingPremiumResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The content server's API (Retrofit). */
interface ApiService {
    @GET("images")
    suspend fun getAllImage(): List<ImageResponse>

    @GET("albums")
    suspend fun getAllAlbum(): List<AlbumModel>

    /**
     * Shares the albums path with getAllAlbum; the type and fetchNew query parameters tell the two
     * apart. A null isFetchNew leaves fetchNew out of the URL.
     */
    @GET("albums")
    suspend fun getAlbumByType(@Query("type") type: String, @Query("fetchNew") isFetchNew: Boolean?): List<AlbumWithImageResponse>

    /** The albums under category [id], with their images. */
    @GET("albums/{id}/albums")
    suspend fun getAllAlbumById(@Path("id") id: Long): List<AlbumWithImageResponse>

    /**
     * The id fills the path segment; the response is the album's images only, without album
     * fields.
     */
    @GET("albums/{id}/images")
    suspend fun getAlbumImageById(@Path("id") albumId: Long): List<ImageResponse>

    @GET("anime-albums")
    suspend fun getAllAnimeAlbum(): List<AnimeAlbumModel>

    @GET("count/images")
    suspend fun countImages(): AmountServer

    @GET("count/categories")
    suspend fun countCategories(): AmountServer

    @GET("count/anime-albums")
    suspend fun countAnimeAlbums(): AmountServer

    @GET("category-filters")
    suspend fun getCategoryFilter(): List<CategoryFilterResponse>

    /**
     * The request's start and limit travel in the body, not the query string.
     */
    @POST("categories/home")
    suspend fun getCategoryHome(@Body pagingRequest: PagingRequest): CategoryHomeResponse

    /** One more use of image [imageId]; answers the image's new count. */
    @POST("images/{id}/count")
    suspend fun updateCountImage(@Path("id") imageId: Int): AmountServer

    /**
     * The code fills the path while time is sent as a query value.
     */
    @GET("premium-sharing/{code}")
    suspend fun checkSharingPremium(@Path("code") code: String, @Query("time") time: Long): GetCountSharingPremiumResponse

    /**
     * The device id travels together with the code in the request body.
     */
    @POST("premium-sharing/invite")
    suspend fun inviteSharingPremium(@Body request: InviteSharingPremiumRequest): InviteSharingPremiumResponse
}
