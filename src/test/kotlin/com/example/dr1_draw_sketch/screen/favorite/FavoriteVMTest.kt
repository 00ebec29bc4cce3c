package com.example.dr1_draw_sketch.screen.favorite

import android.app.Application
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.screen.explore.ScreenRepos
import com.example.dr1_draw_sketch.screen.explore.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteVMTest {
    private val repos = ScreenRepos()

    @After
    fun tearDown() = repos.close()

    @Test
    fun favouritesAndDrawingsComeFromTheStoreAndUnstarringRemovesOne() {
        runBlocking {
            repos.draw.fetchAndSaveImageLocal()
            repos.draw.updateImage(repos.local.getImageByName("Cat")!!.apply { isFavorite = true })
            repos.draw.updateImage(repos.local.getImageByName("Dog")!!.apply { progress = FilterProgressState.DRAWING })
        }
        val vm = FavoriteVM(repos.draw, repos.local, repos.remote)
        vm.initData()
        val favourites = await({ vm.favoriteImagesFlow.value.map { it.imageName } }) { it == listOf("Cat") }
        await({ vm.imagesFlow.value.map { it.imageName } }) { it == listOf("Dog") }

        vm.changeFavoriteState(vm.favoriteImagesFlow.value.single())
        await({ vm.favoriteImagesFlow.value }) { it.isEmpty() }
        await({ runBlocking { repos.local.getImageByName(favourites.single()!!) }?.isFavorite }) { it == false }
    }
}
