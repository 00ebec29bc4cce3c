/*
 * Checks the guideline dialogs on a bare FragmentActivity. The text guide's pager shows the sketch
 * page first and then the paper page, and its understand button closes the dialog and runs the
 * callback once. The video guide shows its player only when AppPreferences.isGuidelineVideo is
 * set. Otherwise it falls back to the text layout with the video card hidden.
 */
package com.example.dr1_draw_sketch.screen.guideline

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import com.example.dr1_draw_sketch.screen.guideline.adapter.Guideline
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.preference.PreferenceGroup
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GuidelineDialogTest {
    /**
     * The init block runs before the activity property's initializer. This gives PreferenceGroup
     * its context before anything reads AppPreferences.
     */
    init {
        PreferenceGroup.context = RuntimeEnvironment.getApplication()
    }

    /**
     * The app theme is applied to the activity that hosts the dialogs, so their layouts inflate
     * under it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.Theme_DrawSketch) }

    /**
     * Takes the newest dialog, then idles the main looper so its pager pages and player get
     * attached before the checks.
     */
    private fun shown(): AlertDialog = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).also { ShadowLooper.idleMainLooper() }

    @Test
    fun textGuidePagesThroughSketchAndPaperAndVideoGuideShowsItsPlayerOrTheText() {
        var closed = 0
        showDialogGuideline(activity, activity) { closed++ }
        var dialog = shown()
        val pager = dialog.findViewById<ViewPager2>(R.id.vpContent)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cvVideoView).visibility)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" followed by its item id,
        // and the id defaults to the position. The current page's fragment is therefore found by
        // that tag.
        fun title() = (activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}") as Guideline).binding.tvTitle.text
        assertEquals(activity.getString(R.string.title_guideline), title())
        pager.currentItem = 1
        // Idling commits the fragment for the page just selected, so the title read next is page
        // 1's.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.title_guideline_paper), title())
        dialog.findViewById<TextView>(R.id.tvUnderstand).performClick()
        // The understand button runs the close callback exactly once and dismisses the dialog.
        assertEquals(1, closed)
        assertFalse(dialog.isShowing)

        AppPreferences.isGuidelineVideo = true
        showDialogGuidelineVideo(activity, activity) {}
        dialog = shown()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.cvVideoView).visibility)
        // In video mode a player is attached to the PlayerView, not just shown.
        assertNotNull(dialog.findViewById<PlayerView>(R.id.playerView).player)
        dialog.dismiss()

        AppPreferences.isGuidelineVideo = false
        showDialogGuidelineVideo(activity, activity) {}
        assertEquals(View.GONE, shown().findViewById<View>(R.id.cvVideoView).visibility)
    }
}
