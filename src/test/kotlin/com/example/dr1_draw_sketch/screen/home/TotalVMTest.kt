/*
 * Checks that TotalVM pages categories from the server into its album list and into the local
 * store. With a page limit of 4, the first LOAD_MORE fills four albums and moves
 * pagingRequest.start to 4. The second call brings the remaining two, and a third adds nothing.
 */
package com.example.dr1_draw_sketch.screen.home

import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalVM
import com.example.dr1_draw_sketch.start.startProcess
import com.example.dr1_draw_sketch.until
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Total tab's data: server categories paged into the local store up to the total. */
@RunWith(RobolectricTestRunner::class)
class TotalVMTest {
    /**
     * Initialised before local and vm, so startProcess has run before the view model is built from
     * the shared AppRepositories.
     */
    private val server = startProcess()
    private val local = AppRepositories.local
    private val vm = TotalVM(AppRepositories.draw, AppRepositories.remote, local, AlbumMapper(ImageMapper()))

    @After
    fun tearDown() = server.stop()

    @Test
    fun loadMorePagesFromWhereThePreviousPageEnded() {
        vm.pagingRequest.limit = 4
        vm.fetchCategory(BehaviourRecyclerView.LOAD_MORE)
        // Waiting for start to reach 4 marks the end of the first page of four.
        until { vm.pagingRequest.start == 4 }
        assertEquals(4, vm.albumListFlow.value.size)
        vm.fetchCategory(BehaviourRecyclerView.LOAD_MORE)
        until { vm.albumListFlow.value.size == 6 }
        assertEquals(setOf(20, 2, 6, 69, 102, 56), vm.albumListFlow.value.map { it.album.id }.toSet())

        // Loading more once all categories are shown asks nothing new.
        vm.fetchCategory(BehaviourRecyclerView.LOAD_MORE)
        // A fixed wait, because no change is expected to happen. The store is then read to show
        // that no further albums were saved.
        Thread.sleep(500)
        assertEquals(6, vm.albumListFlow.value.size)
        assertEquals(6, runBlocking { (local.getAllAlbum().last() as ApiSuccess).data.orEmpty().size })
    }
}
