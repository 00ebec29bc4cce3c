/*
 * Checks the draw repository against the test content server. A stopped server must yield error
 * results. After one fetch, the local store alone must serve the catalogue, favourites, progress
 * and inserted images.
 */
package com.example.dr1_draw_sketch.data

import apiresult.ApiError
import apiresult.ApiResult
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.start.startProcess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawRepositoryTest {
    private val server = startProcess()
    private val local = AppRepositories.local
    private val remote = AppRepositories.remote
    private val repository = AppRepositories.draw

    @After
    fun tearDown() = server.stop()

    /**
     * Takes the flow's last emission and casts it to ApiSuccess, so an error result fails the test
     * with ClassCastException.
     */
    private fun <T> Flow<ApiResult<T>>.data() = runBlocking { (last() as ApiSuccess).data }

    @Test
    fun serverDownGivesErrorResults() {
        // Stopping the server first makes both remote reads end in ApiError.
        server.stop()
        assertTrue(runBlocking { repository.getImageByAlbum(AlbumModel(6, "Flowers")).last() } is ApiError)
        assertTrue(runBlocking { remote.countAllImage().last() } is ApiError)
    }

    @Test
    fun localStoreKeepsCatalogueFavouritesProgressAndUploads() = runBlocking {
        repository.fetchAndSaveImageLocal()
        // Stopping the server after the fetch means every later read must come from the local
        // store.
        server.stop()
        assertEquals(24, local.countAllImage().data())
        assertEquals(listOf("Luffy", "Zoro"), repository.getImageByAlbum(AlbumModel(201, "One piece")).data().images.map { it.imageName })

        val cat = local.getImageByName("Cat")!!.apply { isFavorite = true; progress = FilterProgressState.DRAWING }
        // The favourite flag and the progress change are saved together through one updateImage
        // call.
        repository.updateImage(cat)
        assertEquals(listOf("Cat"), local.getImageFavorite().data().orEmpty().map { it.imageName })
        assertEquals(listOf("Cat"), repository.getImageByProgress(FilterProgressState.DRAWING).data().map { it.imageName })

        // An image inserted without an id is then found, by its path, in the album the test reads
        // as uploaded.
        repository.insertNewImage(ImageModel(null, path = "/pictures/mine.png"))
        assertEquals(listOf("/pictures/mine.png"), repository.getImageByAlbum(AlbumModel(9999, "uploaded")).data().images.map { it.path })
    }
}
