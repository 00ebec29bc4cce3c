/*
 * Checks the screen shown after a drawing is finished. open() stores the catalogue, opens
 * SuccessFragment with the Cat image and a captured photo URI, and returns the binding of its
 * laid-out header row. The tests click the header's share buttons and read the next started
 * activity off the Robolectric shadow to check its action and attached stream. One test also goes
 * through the camera and back, then leaves by the home button; the other leaves by the back
 * button. Each test instance starts its own process and stops its server in tearDown.
 */
package com.example.dr1_draw_sketch.screen.draw

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.binding.CaptureBaseBinding
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.screen.customcamera.CameraFragment
import com.example.dr1_draw_sketch.screen.draw.success.SuccessFragment
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.ImageSaver
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewholder.SuccessImageViewHolder

@RunWith(RobolectricTestRunner::class)
class SuccessFragmentTest {
    /**
     * startProcess runs as the test instance is built, and JUnit builds one instance per test, so
     * every test gets a fresh server that tearDown stops.
     */
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    private val photo = "content://media/external/images/media/7"

    /** The success screen for the stored Cat and a captured [photo], with its header row laid out. */
    private fun open(): Pair<ScreenHost, CaptureBaseBinding> {
        // The catalogue has to be fetched and stored first, because image("Cat") reads it back
        // from the local store.
        runBlocking { AppRepositories.draw.fetchAndSaveImageLocal() }
        val cat = AppRepositories.image("Cat")
        val host = ScreenHost.open(R.id.successFragment, SuccessFragment::class.java, CameraFragment::class.java, args = bundleOf("IMAGE_NAVIGATE" to cat, "IMAGE_CAPTURE_NAVIGATE" to photo))
        // Each call measures the RecyclerView again and lays it out in a 1080 by 20000 box.
        // Without a layout pass no view holder is bound and findViewHolderForAdapterPosition
        // returns null.
        val list = { host.findViewById<RecyclerView>(R.id.rcvSuccess).apply { measure(0, 0); layout(0, 0, 1080, 20000) } }
        // Position 0 is the header row. await polls until it is bound, then the cast exposes its
        // binding for the tests to click.
        return host to (await({ list().findViewHolderForAdapterPosition(0) }) { it != null } as SuccessImageViewHolder).binding
    }

    @Test
    fun successShowsBothPicturesSharesTheCaptureAndAPhotoTakenHereWithoutCopyingItAndGoesHome() {
        val (host, header) = open()
        assertEquals(View.GONE, header.emptyLayout.visibility)
        // Opening the screen alone raises the stored success count to one.
        assertEquals(1, AppPreferences.countImageSuccess)

        header.tiktokIcon.performClick()
        // The share is wrapped in a chooser, so the real ACTION_SEND intent is the one nested
        // under EXTRA_INTENT.
        val share = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // With no camera shot yet, the stream shared is the photo URI passed in as
        // IMAGE_CAPTURE_NAVIGATE.
        assertEquals(Uri.parse(photo), share.getParcelableExtra(Intent.EXTRA_STREAM))

        ImageSaver.type = 1
        // Tapping the header's picture container leaves for the camera screen.
        header.container.performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.cameraFragment }
        // The camera screen's posted setup is flushed before ivTake is tapped.
        ScreenHost.idle()
        host.tap(R.id.ivTake)
        val shot = await({ (host.current as? SuccessFragment)?.successAdapter?.capturePath }) { it?.startsWith("content://media/") == true }
        // The share is run twice to show that the second share reuses the same URI as the first.
        repeat(2) {
            header.drawIcon.performClick()
            val shared = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Uri.parse(shot), shared.getParcelableExtra(Intent.EXTRA_STREAM))
        }
        // Exactly one row in the media store means the camera shot was saved once and sharing it
        // did not add a copy.
        assertEquals(1, host.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count })

        host.findViewById<View>(R.id.ivHome).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.homeFragment }
    }

    @Test
    fun eachShareButtonSharesToItsAppWhenInstalledOrElseAnyAppAndBackGoesHome() {
        val (host, b) = open()
        val apps = mapOf(b.tiktokIcon to "com.ss.android.ugc.trill", b.instagramIcon to "com.instagram.android",
            b.facebookIcon to "com.facebook.katana", b.whatsappIcon to "com.whatsapp")
        apps.values.forEach { app ->
            shadowOf(host.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = app; name = "$app.Main" } })
        }
        (apps + (b.drawIcon to null)).forEach { (button, app) ->
            button.performClick()
            val started = shadowOf(host).nextStartedActivity
            val share = if (app == null) started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else started
            assertEquals(app ?: Intent.ACTION_CHOOSER, app?.let { started.`package` } ?: started.action)
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals(Uri.parse(photo), share.getParcelableExtra(Intent.EXTRA_STREAM))
        }

        host.findViewById<View>(R.id.ivBack).performClick()
        await({ host.nav.currentDestination?.id }) { it == R.id.homeFragment }
    }
}
