package com.example.dr1_draw_sketch.screen.draw

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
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

/** The drawing screens inside MainActivity, from the draw-option destination on. */
@RunWith(RobolectricTestRunner::class)
class DrawScreensTest {
    private val server = startProcess()
    private val cat = ImageModel(1, "Cat", "Animals", iconRemote = "${server.baseUrl}pictures/1.png")

    @After
    fun stop() = server.stop()

    private fun open(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppPreferences.isFirstTimeUsDrawSketch = false
        AppPreferences.isFirstTimeUsDrawPaper = false
        AppPreferences.isShowGuidelineDrawSketch = false
        return openScreen(R.id.drawOptionFragment, bundleOf("IMAGE_NAVIGATE" to cat))
    }

    private fun MainActivity.option(): DrawOptionViewHolder = awaitMain {
        findViewById<RecyclerView>(R.id.rcvDrawOption)?.apply { measure(0, 0); layout(0, 0, 1080, 4000) }?.findViewHolderForAdapterPosition(0)
    } as DrawOptionViewHolder

    /** Draw options, then its [button] on to the drawing screen [destination]. */
    private fun draw(button: (PanelBaseBinding) -> View, destination: Int): MainActivity = open().apply {
        button(option().binding).performClick()
        assertNotNull(awaitMain { navController.currentDestination?.id?.takeIf { it == destination } })
    }

    private fun sketch() = draw({ it.layoutThird }, R.id.drawCameraFragment)
    private fun paper() = draw({ it.layoutFirst }, R.id.drawPaperFragment)

    @Test
    fun sketchTracesOverTheCameraWithEffectsOpacityRecordingAndFinish() {
        val activity = sketch()
        val b = (activity.screen() as BaseFragment2<*, *, *>).binding as DrawSketchBinding2
        val original = awaitMain { (b.ivImage.drawable as? BitmapDrawable)?.bitmap }!!
        assertEquals(0.5f, b.ivImage.alpha)

        b.tvMonochrome.performClick()
        val line = awaitMain { (b.ivImage.drawable as? BitmapDrawable)?.bitmap?.takeIf { it != original } }!!
        b.tvTransparent.performClick()
        assertNotNull(awaitMain { (b.ivImage.drawable as? BitmapDrawable)?.bitmap?.takeIf { it != original && it != line } })

        b.llCustom.performClick()
        awaitMain { b.llCustomConfig.takeIf { it.visibility == View.VISIBLE } }
        b.slOpacity.value = 0.3f
        assertNotNull(awaitMain { b.ivImage.takeIf { it.alpha == 0.3f } })
        assertEquals("30%", b.tvOpacity.text.toString())

        b.llCamera.performClick()
        b.ivStartNPauseRecord.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("You are recording", ShadowToast.getTextOfLatestToast())
        b.ivStartNPauseRecord.performClick()
        val dialog = awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!
        assertNotEquals(null, dialog.findViewById<TextView>(R.id.tvShare))
        dialog.dismiss()

        val touch = { b.ivImage.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)) }
        assertTrue(touch())
        b.llLock.performClick()
        assertNotNull(awaitMain { touch().takeIf { !it } })

        b.tintTarget2.performClick()
        assertNotNull(awaitMain { activity.navController.currentDestination?.id?.takeIf { it == R.id.successFragment } })
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("Cat", args.getParcelable<ImageModel>("IMAGE_NAVIGATE")!!.imageName)
        assertNotEquals("", args.getString("IMAGE_CAPTURE_NAVIGATE"))
    }

    @Test
    fun backFromTheCameraAsksFirstAndARecommendedImageReopensDrawOptions() {
        val activity = sketch()
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertNotNull(awaitMain { activity.navController.currentDestination?.id?.takeIf { it == R.id.drawOptionFragment } })

        val list = { activity.findViewById<RecyclerView>(R.id.rcvDrawOption).apply { measure(0, 0); layout(0, 0, 1080, 4000) } }
        val tile = awaitMain { list().findViewHolderForAdapterPosition(1) as? ImageShortViewHolder }!!
        val before = activity.navController.currentBackStackEntry
        val recommended = (list().adapter as DrawOptionAdapter).items[0] as ImageModel
        tile.binding.rightImage.performClick()
        val next = awaitMain { activity.navController.currentBackStackEntry?.takeIf { it != before } }!!
        assertEquals(R.id.drawOptionFragment, next.destination.id)
        assertEquals(recommended.imageName, next.arguments!!.getParcelable<ImageModel>("IMAGE_NAVIGATE")!!.imageName)
    }

    @Test
    fun paperShowsThePictureWholeAndFinishOpensSuccess() {
        val activity = paper()
        val b = (activity.screen() as BaseFragment2<*, *, *>).binding as ImageSelectBinding
        assertEquals(1f, b.ivImage.alpha)
        b.ivHideCanvas.performClick()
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
        val scaleX = { FloatArray(9).also { b.ivImage.imageMatrix.getValues(it) }[Matrix.MSCALE_X] }
        val before = scaleX()
        b.tvFlip.performClick()
        assertEquals(-before, scaleX())

        b.llFlash.performClick()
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
        assertEquals(free.imageName, fragment.drawSketchVM.imageStateReadOnly.value.imageName)
    }

    @Test
    fun paperLocksThePictureAndPaintsTheChosenBackground() {
        val activity = paper()
        val b = (activity.screen() as BaseFragment2<*, *, *>).binding as ImageSelectBinding
        val touch = { b.ivImage.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)) }
        assertNotNull(awaitMain { touch().takeIf { it } })
        b.ivLock.performClick()
        assertNotNull(awaitMain { touch().takeIf { !it } })
        assertEquals(R.drawable.ic_locked, shadowOf(b.ivLock.drawable).createdFromResId)
        b.ivLock.performClick()
        assertNotNull(awaitMain { touch().takeIf { it } })

        b.ivColor.performClick()
        shadowOf(awaitMain { ShadowAlertDialog.getLatestAlertDialog() }!!).clickOnItem(2)
        assertNotNull(awaitMain { (b.root.background as? ColorDrawable)?.takeIf { it.color == Color.BLACK } })
    }
}
