package com.example.dr1_draw_sketch.screen.explore

import android.app.Application
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreVMTest {
    private val repos = ScreenRepos()

    @After
    fun tearDown() = repos.close()

    @Test
    fun exploreMixesImagesWithAlbumsSwitchesColumnsAndStarsImages() {
        runBlocking { repos.draw.fetchAndSaveImageLocal() }
        val vm = ExploreVM(repos.draw, repos.local, repos.remote)
        vm.fetchData()
        val items = await({ vm.images.value }) { it.isNotEmpty() }
        assertEquals(24, items.filterIsInstance<ImageModel>().size)
        assertTrue(items[10] is AlbumWithImages)

        assertEquals(ViewMode.STAGGERED_3, vm.viewMode.value)
        vm.changeViewMode()
        assertEquals(ViewMode.STAGGERED_2, vm.viewMode.value)
        vm.changeViewMode()
        assertEquals(ViewMode.STAGGERED_3, vm.viewMode.value)

        val image = items.first() as ImageModel
        vm.changeFavoriteState(image)
        await({ runBlocking { repos.local.getImageByName(image.imageName!!)?.isFavorite } }) { it == true }
    }
}
