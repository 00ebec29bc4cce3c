package com.example.dr1_draw_sketch.screen.home

import android.app.Application
import android.os.Looper
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.data.dao.DrawDatabase
import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalVM
import com.example.dr1_draw_sketch.setup.AppPreferences
import contentserver.ContentServer
import dev.norletor.haki.preference.PreferenceGroup
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Total tab's data: server categories paged into the local store up to the total, and the star. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TotalVMTest {
    private val server = ContentServer.start()
        .also { PreferenceGroup.context = RuntimeEnvironment.getApplication() }
    private val database = DrawDatabase.create(RuntimeEnvironment.getApplication())
    private val local = LocalRepositoryImpl(database.imageDao(), database.albumDao(), database.animeAlbumDao())
    private val remote = RemoteRepositoryImpl(
        ApiRepositoryImpl(ApiRepositoryImpl.createService(server.baseUrl), ImageMapper()), CategoryFilterMapper()
    )
    private val vm = TotalVM(DrawRepository(local, remote), remote, local, AlbumMapper(ImageMapper()))

    @After
    fun tearDown() {
        server.stop()
        database.close()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun homeLoadsSectionsAndPagesCategoriesUntilTheTotal() {
        vm.loadHome(true)
        await { AppPreferences.countAllCategories == 6 && vm.trendingListFlow.value.size == 6 && vm.animeAlbumListFlow.value.size == 2 }
        assertEquals(6, vm.albumListFlow.value.size)
        assertEquals(listOf("One piece", "Naruto"), vm.animeAlbumListFlow.value.map { it.name })
        assertEquals(listOf(1, 5, 9, 13, 17, 21), vm.trendingListFlow.value.map { it.id }.sortedBy { it })
        assertEquals(6, AppPreferences.countAllCategories)

        // Loading more once all categories are shown asks nothing new.
        vm.fetchCategory(BehaviourRecyclerView.LOAD_MORE)
        Thread.sleep(500)
        assertEquals(6, vm.albumListFlow.value.size)
        assertEquals(6, runBlocking { (local.getAllAlbum().last() as ApiSuccess).data.orEmpty().size })
    }

    @Test
    fun loadMorePagesFromWhereThePreviousPageEnded() {
        vm.pagingRequest.limit = 4
        vm.fetchCategory(BehaviourRecyclerView.LOAD_MORE)
        await { vm.pagingRequest.start == 4 }
        assertEquals(4, vm.albumListFlow.value.size)
        vm.fetchCategory(BehaviourRecyclerView.LOAD_MORE)
        await { vm.albumListFlow.value.size == 6 }
        assertEquals(setOf(20, 2, 6, 69, 102, 56), vm.albumListFlow.value.map { it.album.id }.toSet())
    }

    @Test
    fun starTogglesTheFavouriteInTheLocalStore() {
        vm.loadHome(true)
        await { vm.albumListFlow.value.isNotEmpty() }
        val image = vm.albumListFlow.value.first().images.first()
        vm.changeFavoriteState(image)
        await { runBlocking { local.getImageFavorite().last() as ApiSuccess }.data.orEmpty().isNotEmpty() }
        assertEquals(listOf(image.id), runBlocking { (local.getImageFavorite().last() as ApiSuccess).data.orEmpty().map { it.id } })
    }
}
