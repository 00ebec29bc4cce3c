/*
 * Runs two screen view models against the real repositories, filled from the test content server,
 * and checks what they publish.
 */
package com.example.dr1_draw_sketch

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionVM
import com.example.dr1_draw_sketch.screen.draw.drawsketch.DrawSketchVM
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase
import com.example.dr1_draw_sketch.start.startProcess
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens' view models over the program's repositories and the content-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewModelsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts the process and server afresh,
     * and the repository fields below are read only after that.
     */
    private val server = startProcess()
    private val local = AppRepositories.local
    private val repository = AppRepositories.draw

    @After
    fun tearDown() = server.stop()

    @Test
    fun drawOptionShowsTheImageOverTheCatalogueWithRecommendedAlbums() {
        // The catalogue is fetched and stored before the view model exists, so its reads find
        // stored images.
        runBlocking { repository.fetchAndSaveImageLocal() }
        val vm = DrawOptionVM(repository, local)
        val cat = AppRepositories.image("Cat")!!
        vm.updateImage(cat)
        // updateImage sets the image flow at once, while the album list fills later, hence the
        // wait that follows.
        assertEquals("Cat", vm.imageFlow.value.imageName)
        until { vm.albumsFlow.value.isNotEmpty() }
        // Expects the same 24 images the local store counts after the fetch in DrawRepositoryTest,
        // plus at least one album entry.
        assertEquals(24, vm.albumsFlow.value.count { it is ImageModel })
        assertTrue(vm.albumsFlow.value.any { it is AlbumWithImages })
    }

    @Test
    fun drawSketchMarksTheImageAsDrawingAndListsTheOtherImagesOfItsAlbums() {
        runBlocking { repository.fetchAndSaveImageLocal() }
        val app = RuntimeEnvironment.getApplication()
        val vm = DrawSketchVM(app, CameraXCameraUseCase(app), repository)
        vm.updateImage(AppRepositories.image("Cat")!!, true)
        until { vm.imageListState.value.isNotEmpty() }
        val names = vm.imageListState.value.map { it.imageName }
        // The list holds other images from Cat's albums and leaves Cat itself out.
        assertTrue(names.containsAll(listOf("Dog", "Fox", "Owl")) && "Cat" !in names)
        // Cat's stored progress changes asynchronously, so it is polled rather than checked once.
        until { AppRepositories.image("Cat")?.progress == FilterProgressState.DRAWING }
    }
}
