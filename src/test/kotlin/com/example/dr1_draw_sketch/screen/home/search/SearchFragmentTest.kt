/*
 * Walks the search screen end to end, with the server's images saved into the local store at
 * construction. It searches a typed word and checks the mixed list of images and a recommended
 * album. It then toggles a favourite, opens draw options and an album list and returns from each.
 * Finally it searches a recommendation tag and clears the query. results snapshots the image
 * adapter's items, which mix ImageModel and AlbumWithImages entries. tap scrolls to a position and
 * waits for its holder, since RecyclerView only binds holders for rows it has laid out.
 */
package com.example.dr1_draw_sketch.screen.home.search

import android.view.inputmethod.EditorInfo
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.search.adapter.RecommendationViewHolder
import com.example.dr1_draw_sketch.start.startProcess
import com.example.dr1_draw_sketch.until
import com.norletor.ar.drawing.drawsketch.paint.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private val server = startProcess()

    /**
     * Runs in the constructor, after server has started, so the local store holds the server's
     * images before the screen is opened.
     */
    init {
        runBlocking { AppRepositories.draw.fetchAndSaveImageLocal() }
    }

    @After
    fun tearDown() = server.stop()

    private val host by lazy { ScreenHost.open(R.id.searchFragment, SearchFragment::class.java) }
    private val search get() = host.current as SearchFragment
    private val results get() = search.imageAdapter.items.toList()

    /** Lays the results out around [position] and taps [id] (the row itself when 0) there. */
    private fun tap(position: Int, id: Int = 0) {
        val list = search.binding.imageResults
        // Scrolling makes the list lay out the rows around position, so the holder can then be
        // found.
        list.scrollToPosition(position)
        until { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById(id)).performClick()
    }

    @Test
    fun typedWordAndTagListMatchesWhichOpenDrawOptionsAlbumsAndTheStar() {
        // With no query, all 24 stored images are listed, which is the same count expected after
        // the query is cleared at the end.
        until { results.count { it is ImageModel } == 24 }
        search.binding.searchInput.setText("a")
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Anime, Animals and Cars: 12 images, a recommended album after the tenth
        until { results.size == 13 }
        assertEquals(setOf("Anime", "Animals", "Cars"), results.filterIsInstance<ImageModel>().map { it.categoryName }.toSet())
        assertEquals(10, results.indexOfFirst { it is AlbumWithImages })

        // the star toggles the favourite in the store
        val first = results[0] as ImageModel
        tap(0, R.id.ivFavorite)
        until { AppRepositories.image(first.imageName!!)?.isFavorite == true }

        // an image opens draw options with it; back on search, the results still match the query
        val picked = results[1]
        tap(1)
        until { host.nav.currentDestination?.id == R.id.drawOptionFragment && host.current !is SearchFragment }
        // The picked entry arrives as the IMAGE_NAVIGATE parcelable argument of the new back stack
        // entry.
        assertEquals(picked, host.nav.currentBackStackEntry!!.arguments!!.getParcelable<ImageModel>("IMAGE_NAVIGATE"))
        host.nav.popBackStack()
        until { host.current is SearchFragment }
        // the screen reloads on resume: the list settles on the query's matches
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(13, results.size)
        assertEquals("a", search.binding.searchInput.text.toString())

        // an album opens its list
        val album = results[10]
        tap(10)
        until { host.nav.currentDestination?.id == R.id.listImageFragment && host.current !is SearchFragment }
        assertEquals(album, host.nav.currentBackStackEntry!!.arguments!!.getParcelable<AlbumWithImages>("IMAGE_NAVIGATE"))
        host.nav.popBackStack()
        until { host.current is SearchFragment }

        // a recommendation tag searches its word; the close icon empties the query
        val tags = search.binding.recommendations
        // The tag's row is found at the adapter position of "Anime" in albumAdapter's items, and
        // the wait covers its being laid out.
        until { tags.findViewHolderForAdapterPosition(search.albumAdapter.items.indexOf("Anime")) != null }
        (tags.findViewHolderForAdapterPosition(search.albumAdapter.items.indexOf("Anime")) as RecommendationViewHolder).binding.textView.performClick()
        until { results.isNotEmpty() && results.all { (it as ImageModel).categoryName == "Anime" } }
        assertEquals("Anime", search.binding.searchInput.text.toString())
        search.binding.closeIcon.performClick()
        until { results.count { it is ImageModel } == 24 }
    }
}
