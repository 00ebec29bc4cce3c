/*
 * Checks the language picker from start to finish. On the first build English is preselected, and
 * a tap on the second row moves the single selection to Español. Save stores the choice, applies
 * its locale app-wide and starts MainActivity. A second build in the same process must then show
 * the stored choice as preselected.
 */
package com.example.dr1_draw_sketch.start

import androidx.appcompat.app.AppCompatDelegate
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.data.model.LanguageDto
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.example.dr1_draw_sketch.setup.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private fun selected(activity: LanguageActivity) =
        (activity.adapter.items as List<LanguageDto>).filter { it.isSelected.value }.map { it.nameLocale }

    @Test
    fun savingAChosenRowAppliesItOpensMainAndIsPreselectedNextTime() {
        val server = startProcess()
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals(listOf("English"), selected(activity))
        // Child 1 is the second row, and the test relies on Español being there.
        activity.binding.languageList.getChildAt(1).performClick()
        assertEquals(listOf("Español"), selected(activity))
        activity.binding.saveButton.performClick()
        assertEquals(MainActivity::class.java.name, activity.awaitStarted()!!.component!!.className)
        assertEquals("Español", AppPreferences.language)
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // A new instance in the same process, so the preselection can only come from what was
        // stored, not from the first activity.
        val next = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals(listOf("Español"), selected(next))
        server.stop()
    }
}
