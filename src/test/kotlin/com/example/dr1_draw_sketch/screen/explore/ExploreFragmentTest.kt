/*
 * Checks the explore screen against the stored catalogue. Its view model's list mixes 24 images
 * with 2 albums. The view-mode button switches the staggered grid to two columns, and starring an
 * image cell writes isFavorite to the store. Tapping an album opens the image list with that album
 * as its argument. After going back, tapping an image title opens draw options.
 */
package com.example.dr1_draw_sketch.screen.explore

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import holder.AlbumViewHolder
import holder.ImageShortViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    @Test
    fun exploreMixesImagesAndAlbumsSwitchesColumnsStarsAndOpensThem() {
        runBlocking { AppRepositories.draw.fetchAndSaveImageLocal() }
        val host = ScreenHost.open(R.id.exploreFragment, ExploreFragment::class.java)
        // The list is laid out again on every call, because switching columns and coming back from
        // another screen both rebind its rows.
        val list = { host.findViewById<RecyclerView>(R.id.rcvExplore).apply { measure(0, 0); layout(0, 0, 1080, 20000) } }
        // The list is read from the view model once it is non-empty, so its order stands as the
        // reference for the positions tapped below.
        val items = await({ (host.current as ExploreFragment).viewModel.images.value }) { it.isNotEmpty() }
        assertEquals(24, items.filterIsInstance<ImageModel>().size)
        assertEquals(2, items.filterIsInstance<AlbumWithImages>().size)

        host.findViewById<android.view.View>(R.id.ivViewMode).performClick()
        // await polls until the layout manager reports two spans after the view-mode tap.
        await({ (list().layoutManager as StaggeredGridLayoutManager).spanCount }) { it == 2 }

        val first = items[0] as ImageModel
        val cell = await({ list().findViewHolderForAdapterPosition(0) }) { it != null } as ImageShortViewHolder
        cell.binding.leftImage.performClick()
        // The star is checked by reading the image back from the repository, not from the cell, so
        // the test proves it was persisted.
        await({ AppRepositories.image(first.imageName!!)?.isFavorite }) { it == true }

        (list().findViewHolderForAdapterPosition(10) as AlbumViewHolder).binding.root.performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.listImageFragment }
        assertEquals(items[10], host.nav.currentBackStackEntry?.arguments?.getParcelable<AlbumWithImages>("IMAGE_NAVIGATE"))

        host.nav.popBackStack()
        // popBackStack recreates the list, so a freshly bound first row is awaited before its
        // title is tapped.
        await({ list().findViewHolderForAdapterPosition(0) }) { it != null }!!.itemView.findViewById<android.view.View>(R.id.tvImage).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.drawOptionFragment }
    }
}
