/*
 * Seeds the store with Cat starred and Dog and Fox marked as drawing, then opens the favourites
 * screen. Its drawing list and its favourite list must both reflect those flags. Starring the
 * first drawing adds it to favourites, and unstarring the first favourite, Cat, removes it. The
 * premium label leads to the premium screen.
 */
package com.example.dr1_draw_sketch.screen.favorite

import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest {
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    @Test
    fun favouritesAndDrawingsComeFromTheStoreAndUnstarringRemovesOne() {
        // Seeding happens before the screen opens, so its first load already sees the flags.
        runBlocking {
            AppRepositories.draw.fetchAndSaveImageLocal()
            AppRepositories.draw.updateImage(AppRepositories.local.getImageByName("Cat")!!.apply { isFavorite = true })
            for (name in listOf("Dog", "Fox")) AppRepositories.draw.updateImage(AppRepositories.local.getImageByName(name)!!.apply { progress = FilterProgressState.DRAWING })
        }
        val host = ScreenHost.open(R.id.favoriteFragment, FavoriteFragment::class.java)
        val list = { id: Int -> host.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 4000) } }
        // Returns the star icon of a list's first row once that row is bound.
        val star = { id: Int -> await({ list(id).findViewHolderForAdapterPosition(0) }) { it != null }!!.itemView.findViewById<android.view.View>(R.id.ivFavorite) }
        // Favourites are read from the adapter's items by name, so the checks below compare names
        // and not views.
        val favourites = { (list(R.id.rcvFavorite).adapter as adapters.ImageAdapter).items.map { it.imageName } }
        // Two drawing rows means exactly Dog and Fox were picked up.
        await({ list(R.id.rcvDrawing).adapter!!.itemCount }) { it == 2 }
        await(favourites) { it == listOf("Cat") }
        star(R.id.rcvDrawing).performClick()
        await(favourites) { it.size == 2 }
        star(R.id.rcvFavorite).performClick()
        // Cat heads the favourites list before the tap, so its absence afterwards shows the tapped
        // row was removed.
        await(favourites) { it.size == 1 && "Cat" !in it }

        host.findViewById<android.view.View>(R.id.tvPremium).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.premiumFragment }
    }
}
