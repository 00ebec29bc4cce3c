/*
 * Runs the draw flow inside MainActivity against the content server. Each test opens the
 * draw-option destination for an image, chooses sketch or paper, and drives that drawing screen
 * through its buttons, recording, effects, back handling and finish. open grants the camera
 * permission and turns off the first-time guides before navigating, so tests start on draw options
 * without dialogs. draw clicks a button in the draw-option header and waits for the expected
 * destination. Every UI read goes through awaitMain, and conditions are written with takeIf so its
 * result stays null until they hold.
 */
package com.example.dr1_draw_sketch.screen.draw

import android.Manifest
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import adapter.ImageAdapter
import app.binding.DrawSketchBinding2
import app.binding.ImageSelectBinding
import app.binding.PanelBaseBinding
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.album.AlbumFragment
import com.example.dr1_draw_sketch.screen.draw.drawoption.adapter.DrawOptionAdapter
import com.example.dr1_draw_sketch.screen.draw.drawsketch.DrawSketchFragment
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.start.awaitMain
import com.example.dr1_draw_sketch.start.openScreen
import com.example.dr1_draw_sketch.start.screen
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import holder.ImageShortViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import viewholder.DrawOptionViewHolder
import java.io.File

/** The drawing screens inside MainActivity, from the draw-option destination on. */
@RunWith(RobolectricTestRunner::class)
class DrawScreensTest {
    private val server = startProcess()
    /**
     * The image's remote icon points at the test server's pictures path, so the screens load an
     * actual bitmap.
     */
    private val cat = ImageModel(1, "Cat", "Animals", iconRemote = "${server.baseUrl}pictures/1.png")

    @After
    fun stop() = server.stop()

    private fun open(image: ImageModel = cat): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Clearing the first-time and guideline flags keeps their dialogs from covering the
        // screens; one test turns a flag back on after opening.
        AppPreferences.isFirstTimeUsDrawSketch = false
        AppPreferences.isFirstTimeUsDrawPaper = false
        AppPreferences.isShowGuidelineDrawSketch = false
        return openScreen(R.id.drawOptionFragment, bundleOf("IMAGE_NAVIGATE" to image))
    }

    /**
     * Position 0 is the draw-option header. The list is measured and laid out on each poll because
     * holders exist only after layout.
     */
    private fun MainActivity.option(): DrawOptionViewHolder = awaitMain {
        findViewById<RecyclerView>(R.id.rcvDrawOption)?.apply { measure(0, 0); layout(0, 0, 1080, 4000) }?.findViewHolderForAdapterPosition(0)
    } as DrawOptionViewHolder

    /** Draw options, then its [button] on to the drawing screen [destination]. */
    private fun draw(button: (PanelBaseBinding) -> View, destination: Int, activity: MainActivity = open()): MainActivity = activity.apply {
        button(option().binding).performClick()
        assertNotNull(awaitMain { navController.currentDestination?.id?.takeIf { it == destination } })
    }

    /**
     * layoutThird is the sketch button that leads to the camera screen, and layoutFirst is the
     * paper button.
     */
    private fun sketch(activity: MainActivity = open()) = draw({ it.layoutThird }, R.id.drawCameraFragment, activity)
    private fun paper() = draw({ it.layoutFirst }, R.id.drawPaperFragment)

    @Test
    fun sketchTracesOverTheCameraWithOpacityRecordingIntoMyAlbumAndFinish() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        val activity = sketch()
        val b = (activity.screen() as BaseFragment2<*, *, *>).binding as DrawSketchBinding2
        // Waits for the loaded bitmap; the traced image starts at half opacity.
        awaitMain { b.ivImage.drawable as? BitmapDrawable }
        assertEquals(0.5f, b.ivImage.alpha)

        b.llCustom.performClick()
        awaitMain { b.llCustomConfig.takeIf { it.visibility == View.VISIBLE } }
        // Setting the slider value notifies its listeners as a drag would, so 0.3 becomes an alpha
        // of 0.3 and the label 30%.
        b.slOpacity.value = 0.3f
        assertNotNull(awaitMain { b.ivImage.takeIf { it.alpha == 0.3f } })
        assertEquals("30%", b.tvOpacity.text.toString())

        b.llCamera.performClick()
        b.ivStartNPauseRecord.performClick()
        // Back during a recording is refused with a toast instead of leaving the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("You are recording", ShadowToast.getTextOfLatestToast())
        b.ivStartNPauseRecord.performClick()
        // Save puts the recording where My album lists its videos, not among the pictures
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!.findViewById<TextView>(R.id.tvSave).performClick()
        // The Video folder under external storage is the folder the album screen lists, which the
        // last step of this test checks.
        val videos = File(Environment.getExternalStorageDirectory(), "DCIM/DrawSketch/Video").listFiles()!!.map { it.path }
        assertEquals(1, videos.size)
        assertEquals(0, activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.count)

        // Each call sends a fresh ACTION_DOWN; the image consumes it while it can be moved and
        // refuses it once it is locked.
        val touch = { b.ivImage.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)) }
        assertTrue(touch())
        b.llLock.performClick()
        assertNotNull(awaitMain { touch().takeIf { !it } })

        b.tintTarget2.performClick()
        assertNotNull(awaitMain { activity.navController.currentDestination?.id?.takeIf { it == R.id.successFragment } })
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("Cat", args.getParcelable<ImageModel>("IMAGE_NAVIGATE")!!.imageName)
        // The success screen also receives the capture path, which must not be empty.
        assertNotEquals("", args.getString("IMAGE_CAPTURE_NAVIGATE"))

        // Navigating by destination id needs no action, so the album opens on top of the success
        // screen.
        activity.navController.navigate(R.id.myAlbumFragment)
        val album = awaitMain { activity.screen() as? AlbumFragment }!!
        assertEquals(videos, awaitMain { album.videoAdapter.items.toList().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aPickedPictureIsTracedAtOnceAndItsLineAndSketchAreComputedFromIt() {
        // a dark square on a mid-grey ground, picked from the gallery: draw options get its path only
        val size = 40
        // The pixels are in row-major order, so index i sits at column i % 40 and row i / 40.
        // Columns and rows 10 to 29 form the dark 20 by 20 square, and the rest is grey.
        val source = IntArray(size * size) { i -> if (i % size in 10..29 && i / size in 10..29) 0xFF202020.toInt() else 0xFF909090.toInt() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "square.png")
        file.outputStream().use { Bitmap.createBitmap(source, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This ImageModel has no id and only a file path.
        val activity = sketch(open(ImageModel(null, path = file.path)))
        val b = (activity.screen() as BaseFragment2<*, *, *>).binding as DrawSketchBinding2
        // Waits for a bitmap not seen before, so each effect's result is told apart from the
        // earlier ones.
        val shown = { other: List<Bitmap> -> awaitMain { (b.ivImage.drawable as? BitmapDrawable)?.bitmap?.takeIf { it !in other } }!! }
        // shown at once, before any effect is chosen
        val original = shown(emptyList())

        b.tvMonochrome.performClick()
        val line = shown(listOf(original))
        // outline: black on the square's border, white inside it and on the ground
        assertEquals(0xFF000000.toInt(), line.getPixel(20, 10))
        assertEquals(0xFFFFFFFF.toInt(), line.getPixel(20, 20))
        assertEquals(0xFFFFFFFF.toInt(), line.getPixel(2, 2))
        b.tvTransparent.performClick()
        val sketch = shown(listOf(original, line))
        // sketch: grey levels, light on flat ground, darker near the square's edge
        assertTrue(sketch.getPixel(2, 2) and 0xFF > 200)
        assertTrue(sketch.getPixel(20, 10) and 0xFF < sketch.getPixel(2, 2) and 0xFF)
    }

    @Test
    fun afterTheFirstTimeGuideBackOnTheCameraStillChecksTheRecordingAndAsksBeforeLeaving() {
        val activity = open()
        // This is set after open, which cleared it, so only the sketch screen shows its first-time
        // guide.
        AppPreferences.isFirstTimeUsDrawSketch = true
        sketch(activity)
        val guide = awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!
        guide.findViewById<View>(R.id.tvUnderstand).performClick()
        val b = (activity.screen() as BaseFragment2<*, *, *>).binding as DrawSketchBinding2
        b.llCamera.performClick()
        b.ivStartNPauseRecord.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("You are recording", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.drawCameraFragment, activity.navController.currentDestination?.id)
        b.ivStartNPauseRecord.performClick()
        // Both dialogs in turn are the latest one, so the save dialog is told apart from the guide
        // by identity.
        val saved = awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it != guide } }!!
        saved.dismiss()
        activity.onBackPressedDispatcher.onBackPressed()
        // With recording stopped, back now asks before leaving instead of refusing, and the
        // destination stays the same until the dialog is answered.
        val leave = awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it != saved } }!!
        assertEquals(R.id.drawCameraFragment, activity.navController.currentDestination?.id)
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(awaitMain { activity.navController.currentDestination?.id?.takeIf { it == R.id.drawOptionFragment } })
    }

    @Test
    fun backFromTheCameraAsksFirstAndARecommendedImageReopensDrawOptions() {
        val activity = sketch()
        activity.onBackPressedDispatcher.onBackPressed()
        // Confirming the leave dialog pops the stack back to draw options.
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(awaitMain { activity.navController.currentDestination?.id?.takeIf { it == R.id.drawOptionFragment } })

        val list = { activity.findViewById<RecyclerView>(R.id.rcvDrawOption).apply { measure(0, 0); layout(0, 0, 1080, 4000) } }
        // Position 1 is the first row of recommended images, and its right image is items[0].
        val tile = awaitMain { list().findViewHolderForAdapterPosition(1) as? ImageShortViewHolder }!!
        val before = activity.navController.currentBackStackEntry
        val recommended = (list().adapter as DrawOptionAdapter).items[0] as ImageModel
        tile.binding.rightImage.performClick()
        // Waits for a new back-stack entry, because the destination id stays draw options and so
        // cannot show the move.
        val next = awaitMain { activity.navController.currentBackStackEntry?.takeIf { it != before } }!!
        assertEquals(R.id.drawOptionFragment, next.destination.id)
        assertEquals(recommended.imageName, next.arguments!!.getParcelable<ImageModel>("IMAGE_NAVIGATE")!!.imageName)
    }

    @Test
    fun paperShowsThePictureWholeItsHelpLightAndTransparentButtonsActAndFinishOpensSuccess() {
        val activity = paper()
        val b = (activity.screen() as BaseFragment2<*, *, *>).binding as ImageSelectBinding
        assertEquals(1f, b.ivImage.alpha)
        // Reads FLAG_KEEP_SCREEN_ON from the window attributes; the light button sets it and the
        // transparent button clears it.
        val screenOn = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        b.ivLightScreen.performClick()
        assertTrue(screenOn())
        b.ivTransparent.performClick()
        assertFalse(screenOn())
        b.ivHelp.performClick()
        assertTrue(awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!.isShowing)
        b.ivHideCanvas.performClick()
        // Hiding the canvas makes the image INVISIBLE, so it keeps its layout space.
        assertNotNull(awaitMain { b.ivImage.takeIf { it.visibility == View.INVISIBLE } })
        b.iconB.performClick()
        assertNotNull(awaitMain { activity.navController.currentDestination?.id?.takeIf { it == R.id.successFragment } })
    }

    @Test
    fun cameraFlipsTheImageSwitchesTheTorchAndItsAlbumPanelOpensFreeImagesAndOffersToUnlockPremiumOnes() {
        val activity = sketch()
        val fragment = activity.screen() as DrawSketchFragment
        val b = fragment.binding as DrawSketchBinding2
        awaitMain { b.ivImage.drawable as? BitmapDrawable }
        // Reads MSCALE_X of the image matrix; a flip negates it, so its sign shows whether the
        // image is mirrored.
        val scaleX = { FloatArray(9).also { b.ivImage.imageMatrix.getValues(it) }[Matrix.MSCALE_X] }
        val before = scaleX()
        b.tvFlip.performClick()
        assertEquals(-before, scaleX())

        b.llFlash.performClick()
        // The flash toggle shows the loading state while the torch changes, and the icon then
        // becomes ic_flash_on.
        assertNotNull(awaitMain { fragment.drawSketchVM.loadingState.value.takeIf { it } })
        assertEquals(R.drawable.ic_flash_on, shadowOf(b.ivFlash.drawable).createdFromResId)
        b.llFlash.performClick()
        assertNotNull(awaitMain { b.ivFlash.takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.ic_flash_off } })

        b.llMore.performClick()
        awaitMain { b.llMoreImage.takeIf { it.visibility == View.VISIBLE } }
        val images = awaitMain { (b.rcvMoreImage.adapter as ImageAdapter).currentList.takeIf { it.isNotEmpty() } }!!
        assertEquals(fragment.drawSketchVM.imageListState.value, images)
        val tile = { image: ImageModel ->
            awaitMain { b.rcvMoreImage.apply { measure(0, 0); layout(0, 0, 20000, 20000) }.findViewHolderForAdapterPosition(images.indexOf(image)) }!!.itemView
        }
        val free = images.first { it.isPremium != true }
        tile(free).performClick()
        assertNotNull(awaitMain { fragment.drawSketchVM.imageStateReadOnly.value.takeIf { it.imageName == free.imageName } })
        tile(images.first { it.isPremium == true }).performClick()
        assertEquals("Unlock this image", shadowOf(awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!).title.toString())
        // The premium tile only asks to unlock, so the shown image stays the free one.
        assertEquals(free.imageName, fragment.drawSketchVM.imageStateReadOnly.value.imageName)
    }

    @Test
    fun paperLocksThePictureAndPaintsTheChosenBackground() {
        val activity = paper()
        val b = (activity.screen() as BaseFragment2<*, *, *>).binding as ImageSelectBinding
        val touch = { b.ivImage.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)) }
        // The picture starts unlocked, so it takes the touch.
        assertNotNull(awaitMain { touch().takeIf { it } })
        b.ivLock.performClick()
        assertNotNull(awaitMain { touch().takeIf { !it } })
        assertEquals(R.drawable.ic_locked, shadowOf(b.ivLock.drawable).createdFromResId)
        b.ivLock.performClick()
        assertNotNull(awaitMain { touch().takeIf { it } })

        b.ivColor.performClick()
        // Item 2 of the colour list is black, which the background check below confirms.
        shadowOf(awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!).clickOnItem(2)
        assertNotNull(awaitMain { (b.root.background as? ColorDrawable)?.takeIf { it.color == Color.BLACK } })
    }
}
