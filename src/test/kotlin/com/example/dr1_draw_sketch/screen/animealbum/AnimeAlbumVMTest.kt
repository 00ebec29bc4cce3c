package com.example.dr1_draw_sketch.screen.animealbum

import android.app.Application
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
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
class AnimeAlbumVMTest {
    private val repos = ScreenRepos()

    @After
    fun tearDown() = repos.close()

    @Test
    fun albumGivesItsCharactersAndARewardUnlocksAPremiumOne() {
        runBlocking { repos.draw.fetchAndSaveImageLocal() }
        val vm = AnimeAlbumVM(repos.draw, repos.local, repos.remote)
        vm.initAlbum(AnimeAlbumModel(2, 202, "Naruto"))
        val characters = await({ vm.characters.value }) { it.size == 2 }
        val sasuke = characters.single { it.isPremium == true }

        vm.changePremiumState(sasuke)
        await({ runBlocking { repos.local.getImageByName("Sasuke") }?.isPremium }) { it == false }
    }
}
