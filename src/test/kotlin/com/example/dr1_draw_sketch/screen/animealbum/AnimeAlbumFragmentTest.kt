/*
 * Checks the anime album screen, opened with an AnimeAlbumModel argument. It fills a grid of two
 * characters, shows the album name and the character count, and treats premium and free characters
 * differently. A premium character opens a dialog: its positive button takes the ad path and its
 * negative button goes to premium. A free character goes straight to draw options. The cell helper
 * lays the grid out again on every call because the grid is a new view after each return to the
 * screen.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AnimeAlbumFragmentTest {
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    @Test
    fun premiumCharacterOffersTheAdOrPremiumAndAFreeOneOpens() {
        // Loads the local images before the screen opens, since the grid is then awaited to hold
        // two characters.
        runBlocking { AppRepositories.draw.fetchAndSaveImageLocal() }
        // characterNumber 2 is the value that the "Characters 2" label below shows.
        val album = AnimeAlbumModel(2, 202, "Naruto", characterNumber = 2)
        val host = ScreenHost.open(R.id.animeAlbumFragment, AnimeAlbumFragment::class.java, args = bundleOf("ANIME_ALBUM_NAVIGATE" to album))
        val grid = { host.findViewById<RecyclerView>(R.id.rcvCharacters) }
        await({ grid()?.adapter?.itemCount }) { it == 2 }
        assertEquals("Characters 2", host.findViewById<TextView>(R.id.tvCountCharacters).text)
        assertEquals("Naruto", host.findViewById<TextView>(R.id.tvAlbumName).text)
        // Finds the first item whose premium flag matches the argument; a null flag counts as free
        // because it is compared with true.
        val cell = { premium: Boolean ->
            grid().measure(0, 0); grid().layout(0, 0, 1080, 2000)
            val position = (grid().adapter as CharacterAdapter).items.indexOfFirst { (it.isPremium == true) == premium }
            grid().findViewHolderForAdapterPosition(position)!!.itemView
        }
        val offer = { cell(true).performClick(); ShadowAlertDialog.getLatestDialog() as AlertDialog }

        // No subscription state stored: not premium. With no ad fill the character stays locked.
        offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With no ad shown, Sasuke's stored premium flag stays true and the screen does not move.
        await({ AppRepositories.image("Sasuke")?.isPremium }) { it == true }
        assertEquals(R.id.animeAlbumFragment, host.nav.currentDestination?.id)
        offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.premiumFragment }

        // Returning rebuilds the screen, so the grid is awaited again before the free cell is
        // clicked.
        host.nav.popBackStack()
        await({ grid()?.adapter?.itemCount }) { it == 2 }
        cell(false).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.drawOptionFragment }
        // The draw-option screen receives the clicked image under IMAGE_NAVIGATE, and its name
        // here is Naruto.
        assertEquals("Naruto", host.nav.currentBackStackEntry?.arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.imageName)
    }
}
