package com.example.dr1_draw_sketch.screen.album

import android.app.AlertDialog
import android.app.Application
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.explore.ScreenRepos
import com.example.dr1_draw_sketch.screen.explore.await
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumFragmentTest {
    private val repos = ScreenRepos()

    @After
    fun tearDown() = repos.close()

    @Test
    fun videosAndUploadsShowUploadsStarAPhotosMenuRemovesItAndUploadOpensThePicker() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        runBlocking { repos.draw.insertNewImage(ImageModel(imageName = "mine", path = "/pictures/mine.png")) }
        val videos = File(Environment.getExternalStorageDirectory(), "DCIM/DrawSketch/Video").apply { mkdirs() }
        val video = File(videos, "rec.mp4").apply { writeText("mp4") }
        File(videos, "notes.txt").writeText("txt")
        val host = repos.open(AlbumFragment::class.java, "myAlbumFragment")
        val fragment = host.screenFragment as AlbumFragment
        await({ fragment.videoAdapter.items.toList() }) { it == listOf(video.absolutePath) }
        val uploads = host.findViewById<RecyclerView>(R.id.rcvUploadedPhoto)
        await({ uploads.adapter!!.itemCount }) { it == 1 }
        uploads.measure(0, 0); uploads.layout(0, 0, 1080, 600)
        uploads.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivFavorite).performClick()
        await({ runBlocking { repos.local.getImageByName("mine") }?.isFavorite }) { it == true }

        val photo = File(app.cacheDir, "DrawSketch_1.jpg").apply { writeText("jpeg") }
        fragment.albumAdapter.onItemMore!!(photo.path, 0f, 0f)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.tvRemove).performClick()
        await({ photo.exists() }) { !it }

        host.findViewById<android.view.View>(R.id.btUploadPhoto).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.pickImageFragment }
        assertEquals(R.id.action_myAlbumFragment_to_pickImageFragment, host.nav.currentBackStackEntry?.arguments?.getInt("NAVIGATE_ID"))
    }
}
