/*
 * Opens ListImageFragment on an Animals album given no images and checks the grid. It must be
 * filled and saved to the store, filtered by the difficulty tabs, and switched from two to three
 * columns. Tapping an image must open draw options with that image. names and columns are read
 * again on every await, so each check waits until the adapter or layout manager settles.
 */
package com.example.dr1_draw_sketch.screen.listimage

import adapters.ImageAdapter
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListImageFragmentTest {
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    @Test
    fun albumIsToppedUpFromTheServerFilteredByDifficultyToggledAndOpened() {
        // The album arrives with no images, so every name in the grid was loaded for it; the store
        // check below shows Cat was saved too.
        val album = AlbumWithImages(AlbumModel(2, "Animals"), emptyList())
        val host = ScreenHost.open(R.id.listImageFragment, ListImageFragment::class.java, args = bundleOf("IMAGE_NAVIGATE" to album))
        val grid = host.findViewById<RecyclerView>(R.id.rcvImages)
        val names = { (grid.adapter as ImageAdapter).items.map { it.imageName } }
        await(names) { it == listOf("Cat", "Dog", "Fox", "Owl") }
        assertEquals("Animals", host.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("Cat", AppRepositories.image("Cat")?.imageName)

        host.findViewById<View>(R.id.tvBeginner).performClick()
        // Beginner keeps Dog and Owl, Advanced keeps Cat and Fox, and All restores all four.
        await(names) { it == listOf("Dog", "Owl") }
        host.findViewById<View>(R.id.tvAdvanced).performClick()
        await(names) { it == listOf("Cat", "Fox") }
        host.findViewById<View>(R.id.tvAll).performClick()
        await(names) { it.size == 4 }

        val columns = { (grid.layoutManager as GridLayoutManager).spanCount }
        await(columns) { it == 2 }
        host.findViewById<View>(R.id.ivViewMode).performClick()
        await(columns) { it == 3 }

        // Measuring and laying out by hand at 1080 by 4000 gives the grid bound holders, so
        // position 0 is found without waiting.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        // The click goes to the tvImage child view, not to the row itself.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvImage).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.drawOptionFragment }
        assertEquals("Cat", host.nav.currentBackStackEntry?.arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.imageName)
    }
}
