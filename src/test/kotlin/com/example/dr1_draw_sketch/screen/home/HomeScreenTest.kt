/*
 * Runs the real MainActivity against a fresh content server and checks the home screen end to end.
 * Tests cover the tab titles, the import and back routes, and albums and images opened from
 * several tabs. They also cover the filter sheet, the gift claim that depends on an ad reward, the
 * offline dialog, and a home event seeded into preferences. tab() selects a tab and lays out its
 * resumed page's list. tapAndReturn() taps a view, checks where it navigated, takes the handed
 * argument and comes back. Every lookup goes through getters, because fragments are replaced as
 * the tests navigate.
 */
package com.example.dr1_draw_sketch.screen.home

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExploreTabsBinding
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter.KpopAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter.TotalAdapter
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterDialogFragment
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.start.launchMain
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.ads.adapter.StandInAd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The home screen and its tabs as the program hosts them: MainActivity's navigation host, the
 * program's components and repositories, the content-server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Started while the instance is built; tearDown stops it after each test.
     */
    private val server = startProcess()
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        // StandInAd.fill is global, and one test sets it to true, so it is reset here before the
        // next test runs.
        StandInAd.fill = false
        server.stop()
    }

    /**
     * Forty rounds of idling the main looper with 25 ms sleeps, about one second, give background
     * loads time to post their results.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun start(intent: Intent? = null) {
        // The media and camera permissions are granted before launch, so the app's permission
        // checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA")
        activity = launchMain(intent)
        idle()
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    private val nav get() = host.navController
    /**
     * The first child of the nav host is the home fragment only while home is the current
     * destination.
     */
    private val home get() = host.childFragmentManager.fragments.first() as HomeFragment
    private val tabs get() = (home.binding as ExploreTabsBinding).tabLayout
    /**
     * Reads the model that the last navigation passed under IMAGE_NAVIGATE.
     */
    private fun handed() = nav.currentBackStackEntry!!.arguments!!.getParcelable<android.os.Parcelable>("IMAGE_NAVIGATE")

    /** The list of the tab shown, laid out. */
    private fun tab(position: Int): RecyclerView {
        tabs.getTabAt(position)!!.select()
        idle()
        // The pager keeps neighbouring pages built but not resumed, so the resumed page holding
        // rcvCategories is the one on screen.
        val page = home.childFragmentManager.fragments.first { it.isResumed && it.view?.findViewById<View>(R.id.rcvCategories) != null }
        return page.requireView().findViewById<RecyclerView>(R.id.rcvCategories).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun tapAndReturn(view: View, destination: Int): Any? {
        view.performClick()
        idle()
        assertEquals(destination, nav.currentDestination!!.id)
        // The argument is read before popping back, and idling after the pop brings home back for
        // the next lookup.
        return handed().also { nav.popBackStack(); idle() }
    }

    @Test
    fun homeHasSevenTabsImportsAPhotoAndLeavesThroughThanks() {
        start()
        assertEquals(listOf("Total", "Kpop", "Marvel", "Transportation", "Cartoon", "Game", "Sport"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        (home.binding as ExploreTabsBinding).btnImportImage.performClick()
        idle()
        assertEquals(R.id.pickImageFragment, nav.currentDestination!!.id)
        // The image picker is told which action to take next through its NAVIGATE_ID argument.
        assertEquals(R.id.action_pickImageFragment_to_drawOptionFragment, nav.currentBackStackEntry!!.arguments!!.getInt("NAVIGATE_ID"))
        nav.popBackStack()
        idle()
        // Pressing back on home leads to the thanks screen, not straight out of the app.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.thanksFragment, nav.currentDestination!!.id)
    }

    @Test
    fun imageHandedInByMainActivityOpensDrawOptions() {
        // A VIEW intent carrying a content URI makes MainActivity open draw options with an
        // ImageModel whose thumbnail is that URI.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("content://pictures/7")))
        assertEquals(R.id.drawOptionFragment, nav.currentDestination!!.id)
        assertEquals("content://pictures/7", (handed() as ImageModel).thumbnail)
        nav.popBackStack()
        idle()
        // After going back, home is shown again with all seven tabs.
        assertEquals(listOf(R.id.homeFragment, 7), listOf(nav.currentDestination!!.id, tabs.tabCount))
    }

    @Test
    fun kpopAndTransportationOpenAlbumsAndImages() {
        start()
        val kpop = tab(1)
        val album = tapAndReturn(kpop.row(2).findViewById(R.id.tvSeeAll), R.id.listImageFragment) as AlbumWithImages
        assertEquals("BTS", album.album.name)
        // The tab is fetched again because tapAndReturn left home and its list was rebuilt.
        val images = tab(1).row(2).findViewById<RecyclerView>(R.id.rcvImages)
        assertEquals(album.images.first(), tapAndReturn(images.getChildAt(0).findViewById(R.id.tvImage), R.id.drawOptionFragment))
        val cars = tab(3)
        // Two albums plus two leading rows give the adapter's item count.
        assertEquals(listOf("One piece", "Naruto").size + 2, cars.adapter!!.itemCount)
        assertEquals("One piece", (tapAndReturn(cars.row(2).findViewById(R.id.tvSeeAll), R.id.listImageFragment) as AlbumWithImages).album.name)
    }

    @Test
    fun cartoonGridOpensAnAlbumFromItsThumbnail() {
        start()
        val grid = tab(4)
        // Three albums plus one leading row; row 3 is itself tapped to open its album.
        assertEquals(3 + 1, grid.adapter!!.itemCount)
        assertEquals("Tom and Jerry", (tapAndReturn(grid.row(3), R.id.listImageFragment) as AlbumWithImages).album.name)
    }

    @Test
    fun totalListsTheStoredCategoriesAndOpensTheFirstRowsImageAlbumAndStar() {
        // the splash stores the whole catalogue, Trending among it, and the server's category count
        runBlocking { AppRepositories.draw.fetchAndSaveImageLocal() }
        // Six stored categories plus four leading rows give the 4 + 6 items checked below.
        AppPreferences.countAllCategories = 6
        start()
        val total = tab(0)
        assertEquals(4 + 6, total.adapter!!.itemCount)
        // Every album in the Total list has the type "category".
        assertEquals(setOf("category"), (total.adapter as TotalAdapter).albums.map { it.album.type }.toSet())
        val first = (total.adapter as TotalAdapter).albums.first()
        assertEquals("Anime", first.album.name)
        assertEquals(first.images.first(), tapAndReturn(total.row(4).findViewById(R.id.ivBigImage), R.id.drawOptionFragment))
        assertEquals(first.album, (tapAndReturn(tab(0).row(4).findViewById(R.id.tvSeeAll), R.id.listImageFragment) as AlbumWithImages).album)
        val row = tab(0)
        assertEquals(4 + 6, row.adapter!!.itemCount)
        val image = (row.adapter as TotalAdapter).albums.first().images.first()
        // The star flips isFavorite on the very model the adapter holds, so the same object is
        // read after the tap.
        val favourite = image.isFavorite
        row.row(4).findViewById<View>(R.id.ivFavorite).performClick()
        idle()
        assertEquals(favourite != true, image.isFavorite)
    }

    @Test
    fun filterSheetOnAnAlbumTabFiltersAndOrdersItsList() {
        start()
        tab(1)
        // Opens the filter sheet, clicks each choice in order, applies it, then returns the image
        // ids of each Kpop album.
        fun apply(vararg choices: Int): List<List<Int?>> {
            (home.binding as ExploreTabsBinding).filterIcon.performClick()
            idle()
            val sheet = home.childFragmentManager.fragments.filterIsInstance<BottomSheetFilterDialogFragment>().single()
            choices.forEach { sheet.requireView().findViewById<View>(it).performClick() }
            sheet.binding!!.tvApply.performClick()
            return (tab(1).adapter as KpopAdapter).albums.map { album -> album.images.map { it.id } }
        }
        // Unfiltered, the two albums hold ids 21 and 22, and 23 and 24.
        assertEquals(listOf(listOf(21, 22), listOf(23, 24)), (tab(1).adapter as KpopAdapter).albums.map { album -> album.images.map { it.id } })
        // sketch samples not drawn yet; then every sample, hardest (colour) first, oldest first
        assertEquals(listOf(listOf(22), listOf(24)), apply(R.id.rlTypeSketch, R.id.tvProgressNotDrawn))
        assertEquals(listOf(listOf(21, 22), listOf(23, 24)), apply(R.id.rlTypeAll, R.id.rbHardest, R.id.rbOldest))
        assertEquals(listOf(listOf(22, 21), listOf(24, 23)), apply(R.id.rbEasiest, R.id.rbNewest))
        // no image is being drawn: no album is left
        assertEquals(emptyList<Any>(), apply(R.id.tvProgressDrawing))
    }

    @Test
    fun claimItOpensTheGiftSampleInDrawOptionsOnlyOnAReward() {
        start()
        val claim = home.requireView().findViewById<View>(R.id.btnClaimGift)
        // Without an ad reward, tapping claim stays on home and leaves isClaimGift false.
        claim.performClick()
        idle()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        assertFalse(AppPreferences.isClaimGift)

        // With a reward, the same tap opens draw options with the gift sample, sets the flag and
        // hides the button.
        StandInAd.fill = true
        val sample = tapAndReturn(claim, R.id.drawOptionFragment) as ImageModel
        assertTrue(sample.thumbnail!!.endsWith("luffy_1.webp"))
        assertTrue(AppPreferences.isClaimGift)
        assertFalse(home.requireView().findViewById<View>(R.id.btnClaimGift).isShown)
    }

    @Test
    fun offlineWithTheCheckOnAnImageTapShowsTheInternetDialogCloseDismissesItAndPremiumOpensPremium() {
        start()
        val images = tab(1).row(2).findViewById<RecyclerView>(R.id.rcvImages)
        // The check is enabled and the default network made inactive, so an image tap is treated
        // as offline.
        AppPreferences.feat_CheckInternet_enable = true
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        // Taps the first Kpop image, checks that navigation stayed on home, and returns the dialog
        // it showed.
        val dialog = {
            images.getChildAt(0).findViewById<View>(R.id.tvImage).performClick()
            idle()
            assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
            (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(it.isShowing) }
        }
        val first = dialog()
        first.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(first.isShowing)

        val again = dialog()
        again.findViewById<View>(R.id.btGetPremium).performClick()
        assertFalse(again.isShowing)
        idle()
        assertEquals(R.id.premiumFragment, nav.currentDestination!!.id)
    }

    @Test
    fun totalHomeEventOpensItsAlbumListAndAnAnimeAlbumItsScreen() {
        // The event is committed before launch, so the Total tab's first row is built from it.
        AppPreferences.prefs.edit().putString("home_events", """[{"id":61,"name":"BTS"}]""").commit()
        start()
        val event = tab(0).row(0).findViewById<RecyclerView>(R.id.rcvImages).getChildAt(0).findViewById<View>(R.id.ivThumbnail)
        assertEquals("BTS", (tapAndReturn(event, R.id.listImageFragment) as AlbumWithImages).album.name)
        // the anime album tiles stand side by side
        val albums = tab(0).row(1).findViewById<RecyclerView>(R.id.rcvImages)
        assertEquals(2, albums.childCount)
        // The second tile starts at or after the first tile's right edge, so the two sit side by
        // side.
        assertTrue(albums.getChildAt(1).left >= albums.getChildAt(0).right)
        albums.getChildAt(0).performClick()
        idle()
        assertEquals(R.id.animeAlbumFragment, nav.currentDestination!!.id)
        // The anime album screen receives its model under ANIME_ALBUM_NAVIGATE, not
        // IMAGE_NAVIGATE.
        assertEquals("One piece", nav.currentBackStackEntry!!.arguments!!.getParcelable<AnimeAlbumModel>("ANIME_ALBUM_NAVIGATE")!!.name)
    }
}
