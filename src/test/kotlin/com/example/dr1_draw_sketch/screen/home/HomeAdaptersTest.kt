/*
 * Builds the home adapters outside the app and checks which view type each position gets. Taps on
 * their rows are recorded in order and compared with the model that each callback was handed.
 * show() hosts an adapter in a plain activity's RecyclerView and lays it out, and row() fetches a
 * bound row's view. Nested horizontal lists are laid out on their own before their cells are
 * tapped.
 */
package com.example.dr1_draw_sketch.screen.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import analytics.AnalyticsProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter.KpopAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter.TotalAdapter
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home lists' rows and the routing of their taps: image, star, album and the load-more footer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeAdaptersTest {
    /**
     * Five images with ids 1 to 5, all in the Anime category, shared by both albums below.
     */
    private val images = (1..5).map { ImageModel(it, imageName = "Image $it", categoryName = "Anime") }
    private val album = AlbumWithImages(AlbumModel(20, "Anime"), images)
    /**
     * Each callback appends its name and argument here, so one list shows both the order of calls
     * and the values handed on.
     */
    private val taps = mutableListOf<Pair<String, Any?>>()

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AnalyticsProvider is initialised with the activity before the list is attached, ahead of
        // any row being bound.
        AnalyticsProvider.init(activity)
        activity.setTheme(R.style.Theme_DrawSketch)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        layout(list)
        // The layout runs twice, so rows added or resized by the first pass are placed by the
        // second.
        layout(list)
        return list
    }

    private fun layout(view: View) {
        // Posted work is idled first, so pending adapter updates land before the measure pass.
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun totalRowsAndTaps() {
        // The callbacks are in the order the adapter takes them: load more, image, see all, album,
        // star.
        val adapter = TotalAdapter(0, null, { taps += "more" to null }, { taps += "image" to it }, { taps += "seeAll" to it },
            { taps += "album" to it }, { taps += "star" to it })
        adapter.albums = arrayListOf(album, album.copy(album = AlbumModel(2, "Animals")))
        adapter.trendingImages = ArrayList(images)
        adapter.footerLimit = 3
        val list = show(adapter)
        // Seven positions result from two albums, the trending list and a footer limit of 3; each
        // entry is the view type at that position.
        assertEquals(listOf(6, 4, 3, 5, 2, 2, 1), (0 until adapter.itemCount).map(adapter::getItemViewType))
        // Binding the load-more footer fires its callback once, with no tap at all.
        assertEquals(listOf("more" to null), taps)

        // Position 4 is the first album's grid row. Its big image, star and see-all report image,
        // star and album, in that order.
        val grid = list.row(4)
        grid.findViewById<View>(R.id.ivBigImage).performClick()
        grid.findViewById<View>(R.id.ivFavorite).performClick()
        grid.findViewById<View>(R.id.tvSeeAll).performClick()
        val trending = list.row(2).findViewById<RecyclerView>(R.id.rcvImages).also(::layout)
        trending.row(0).findViewById<View>(R.id.tvImage).performClick()
        trending.row(0).findViewById<View>(R.id.ivFavorite).performClick()
        // The first entry is the footer's "more", so it is dropped before comparing.
        assertEquals(listOf("image" to images[0], "star" to images[0], "album" to album, "image" to images[0], "star" to images[0]), taps.drop(1))
        // a row rebound to an album with fewer images leaves the empty slots without a tap
        adapter.albums[0] = album.copy(images = images.take(1))
        adapter.notifyItemChanged(4)
        layout(list)
        list.row(4).findViewById<View>(R.id.ivBottomRightImage).performClick()
        // The count stays at six, so the empty slot fired nothing.
        assertEquals(6, taps.size)

        adapter.footerLimit = 2
        // Lowering footerLimit from 3 to 2 drops one position, taking the count from 7 to 6.
        assertEquals(6, adapter.itemCount)
    }

    @Test
    fun kpopAlbumRowHandsOnTheTappedImage() {
        // Position 2 is the first album row. Its see-all hands on the album, and its nested cells
        // hand on the image tapped.
        val adapter = KpopAdapter(6, "Kpop", null, { taps += "seeAll" to it }, { taps += "star" to it }, { taps += "image" to it })
        adapter.albums = arrayListOf(album)
        val list = show(adapter)
        list.row(2).findViewById<View>(R.id.tvSeeAll).performClick()
        val row = list.row(2).findViewById<RecyclerView>(R.id.rcvImages).also(::layout)
        row.row(0).findViewById<View>(R.id.tvImage).performClick()
        row.row(0).findViewById<View>(R.id.ivFavorite).performClick()
        assertEquals(listOf("seeAll" to album, "image" to images[0], "star" to images[0]), taps)
    }
}
