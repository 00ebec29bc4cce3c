package com.example.dr1_draw_sketch.screen.listimage

import android.app.Application
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.screen.explore.ScreenRepos
import com.example.dr1_draw_sketch.screen.explore.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListImageVMTest {
    private val repos = ScreenRepos()

    @After
    fun tearDown() = repos.close()

    @Test
    fun albumWithFewLocalImagesIsToppedUpFromTheServerThenFilteredByDifficulty() {
        val vm = ListImageVM(repos.draw, repos.local, repos.remote)
        vm.fetchImageByCategory(AlbumWithImages(AlbumModel(2, "Animals"), emptyList()))
        val names = { vm.images.value.map { it.imageName } }
        await(names) { it == listOf("Cat", "Dog", "Fox", "Owl") }
        assertEquals("Cat", runBlocking { repos.local.getImageByName("Cat") }?.imageName)

        vm.filterImageByDifficulty(1)
        await(names) { it == listOf("Dog", "Owl") }
        vm.filterImageByDifficulty(3)
        await(names) { it == listOf("Cat", "Fox") }
        vm.filterImageByDifficulty(0)
        await(names) { it.size == 4 }

        vm.toggleViewMode()
        assertEquals(ViewMode.GRID_3, vm.viewMode.value)
        vm.toggleViewMode()
        assertEquals(ViewMode.GRID_2, vm.viewMode.value)
    }
}
