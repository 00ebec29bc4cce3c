package com.example.dr1_draw_sketch.screen.home

import android.app.AlertDialog
import com.example.dr1_draw_sketch.until
import com.norletor.ar.drawing.drawsketch.paint.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class InternetDialogTest {
    private val catalogue = Catalogue()

    @After
    fun tearDown() = catalogue.close()

    private val host by lazy { ScreenHostActivity.open(R.id.homeFragment) }
    private val home get() = host.current as OtherScreen

    @Test
    fun internetDialogsPremiumButtonOpensPremium() {
        val context = FragmentComponentManager.createContextWrapper(home.requireContext(), home) as FragmentContextWrapper
        context.showInternetDialog()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.view.View>(R.id.btGetPremium).performClick()
        assertFalse(dialog.isShowing)
        until { host.nav.currentDestination?.id == R.id.premiumFragment }
    }
}
