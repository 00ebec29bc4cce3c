package com.example.dr1_draw_sketch.setup

import android.app.Application
import android.content.Context
import dev.norletor.haki.preference.PreferenceGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {
    @Test
    fun writtenPreferenceIsStoredUnderItsKeyAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        PreferenceGroup.context = context
        assertEquals(0, AppPreferences.sizeThumbnailImage)
        AppPreferences.sizeThumbnailImage = 648
        assertEquals(648, AppPreferences.sizeThumbnailImage)
        assertEquals(648, context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getInt("thumbnailImage", 0))
    }
}
