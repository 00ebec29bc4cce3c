/*
 * Walks the My album screen from start to finish on shared process state: a favourite stored in
 * the draw repository, a video folder on external storage and a photo saved through ImageSaver.
 * The screen must list only the .mp4 video and show the uploaded image. Each photo has a menu
 * whose share, download and remove actions are checked against the MediaStore row count and the
 * file system. The navigation checks then follow the upload button, see all and premium, popping
 * back each time so the album screen's views exist again.
 */
package com.example.dr1_draw_sketch.screen.album

import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.shared.ImageSaver
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AlbumFragmentTest {
    /**
     * The server is started for each test instance, before any screen opens, and tearDown stops it
     * so none outlives the test.
     */
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    @Test
    fun videosPhotosAndUploadsShowAPhotosMenuSharesItsOwnRowSavesAndRemovesItUploadOpensThePickerSeeAllTheUploadsAndUnlimitedPremium() {
        val app = RuntimeEnvironment.getApplication()
        // The media permissions are granted before the screen opens, so they are already in place
        // for its first load.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        runBlocking { AppRepositories.draw.insertNewImage(ImageModel(imageName = "mine", path = "/pictures/mine.png")) }
        val videos = File(Environment.getExternalStorageDirectory(), "DCIM/DrawSketch/Video").apply { mkdirs() }
        val video = File(videos, "rec.mp4").apply { writeText("mp4") }
        // This non-video file sits in the same folder, and the await below expects only the .mp4,
        // so the video list must filter by type.
        File(videos, "notes.txt").writeText("txt")
        // row is the gallery uri that ImageSaver returns for the saved photo, and each share below
        // must send exactly this uri.
        val row = ImageSaver.saveFile(app, File(app.cacheDir, "DrawSketch_1.jpg").apply { writeText("jpeg") })
        val host = ScreenHost.open(R.id.myAlbumFragment, AlbumFragment::class.java)
        val fragment = host.current as AlbumFragment
        await({ fragment.videoAdapter.items.toList() }) { it == listOf(video.absolutePath) }
        val uploads = host.findViewById<RecyclerView>(R.id.rcvUploadedPhoto)
        await({ uploads.adapter!!.itemCount }) { it == 1 }
        // RecyclerView creates no view holders until it is measured and laid out, so a layout is
        // forced before position 0 is requested.
        uploads.measure(0, 0); uploads.layout(0, 0, 1080, 600)
        uploads.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivFavorite).performClick()
        await({ AppRepositories.image("mine")?.isFavorite }) { it == true }

        // await returns the polled value once the condition holds, so the single album path comes
        // from the same read that proved there is exactly one.
        val photo = File(await({ fragment.albumAdapter.items.toList() }) { it.size == 1 }.single())
        // Each call opens the menu again through the adapter's more callback and returns the
        // newest dialog, so every action below starts from a fresh menu.
        val menu = { fragment.albumAdapter.onItemMore!!(photo.path, 0f, 0f); ShadowAlertDialog.getLatestDialog() as AlertDialog }
        // Counts the rows in the external images table; comparing the count before and after each
        // action tells saving apart from sharing.
        val saved = { app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.count }
        val before = saved()
        // each share sends the photo's own gallery row and saves no copy
        repeat(2) {
            menu().findViewById<android.view.View>(R.id.tvShare).performClick()
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals(row, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))
        }
        assertEquals(before, saved())
        // Download is the only action here that adds a gallery row, so the count rises from before
        // to before + 1.
        menu().findViewById<android.view.View>(R.id.tvDownload).performClick()
        assertEquals(before + 1, saved())
        menu().findViewById<android.view.View>(R.id.tvRemove).performClick()
        // The await passes only when the file is gone and the adapter is empty at the same time.
        await({ photo.exists() || fragment.albumAdapter.items.isNotEmpty() }) { !it }

        host.findViewById<android.view.View>(R.id.btUploadPhoto).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.pickImageFragment }
        // The picker receives, under NAVIGATE_ID, the id of the action it was reached by.
        assertEquals(R.id.action_myAlbumFragment_to_pickImageFragment, host.nav.currentBackStackEntry?.arguments?.getInt("NAVIGATE_ID"))

        // see all lists the uploads; "Unlimited upload" offers premium
        host.nav.popBackStack()
        // Back on the album the views are re-created, so the view is awaited before it is clicked.
        await({ host.findViewById<android.view.View?>(R.id.tvSeeAll) }) { it != null }!!.performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.listImageFragment }
        val uploaded = host.nav.currentBackStackEntry!!.arguments!!.getParcelable<AlbumWithImages>("IMAGE_NAVIGATE")!!
        assertEquals(listOf("mine"), uploaded.images.map { it.imageName })
        host.nav.popBackStack()
        await({ host.findViewById<android.view.View?>(R.id.tvPremium) }) { it != null }!!.performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.premiumFragment }
    }
}
