package com.example.dr1_draw_sketch.screen.album

import android.app.Application
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.explore.ScreenRepos
import com.example.dr1_draw_sketch.screen.explore.await
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumVMTest {
    private val repos = ScreenRepos()

    @After
    fun tearDown() = repos.close()

    @Test
    fun uploadedPhotosListStarsAndRecordTabsAndPhotoRemoval() {
        val context = RuntimeEnvironment.getApplication()
        runBlocking { repos.draw.insertNewImage(ImageModel(imageName = "mine", path = "/pictures/mine.png")) }
        val vm = AlbumVM(repos.draw)
        vm.loadMedia(context)
        val uploaded = await({ vm.imageListFlow.value }) { it.isNotEmpty() }.single()
        assertEquals("/pictures/mine.png", uploaded.path)

        vm.changeFavoriteState(uploaded)
        await({ runBlocking { repos.local.getImageByName("mine") }?.isFavorite }) { it == true }

        vm.updateMyRecordState(MyRecordState.PHOTO)
        assertEquals(MyRecordState.PHOTO, vm.recordStateFlow.value)

        val photo = File(context.cacheDir, "DrawSketch_1.jpg").apply { writeText("x") }
        vm.removeImage(context, photo.path)
        await({ photo.exists() }) { !it }
    }
}
