/*
 * Opens the settings screen and checks where each row leads. The premium row navigates to the
 * paywall. Language, rate, feedback and policy each start an activity, and the test reads that
 * intent back from the Robolectric shadow. Check for update shows InAppUpdateDialog once an update
 * is reported. Paste fills the code field without granting premium, and copy puts the stored
 * sharing code on the clipboard. tearDown restores update.inAppUpdate's factory because the update
 * test swaps it.
 */
package com.example.dr1_draw_sketch.screen.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.screen.language.LanguageActivity

import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.start.openScreen
import com.example.dr1_draw_sketch.start.startProcess
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.in_app_update.InAppUpdate
import dev.norletor.haki.ui.dialog.InAppUpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val server = startProcess()
    private val activity = openScreen(R.id.settingFragment)
    private val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @After
    fun tearDown() {
        server.stop()
        // Resets the factory to a plain InAppUpdate, so the fake manager set in the update test
        // does not leak into later tests.
        update.inAppUpdate = { InAppUpdate(it) }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun nextIntent(id: Int): Intent {
        click(id)
        // nextStartedActivity takes the next intent from the shadow's queue of started activities,
        // so each call sees the one its click started.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rowsOpenThePaywallLanguageStoreMailPolicyAndUpdate() {
        click(R.id.clPremium)
        assertEquals(R.id.premiumFragment, activity.navController.currentDestination?.id)
        activity.navController.popBackStack()

        assertEquals(LanguageActivity::class.java.name, nextIntent(R.id.btLanguage).component?.className)
        assertEquals("market://details?id=" + activity.packageName, nextIntent(R.id.btRateUs).dataString)
        // The feedback row starts a chooser, and the mail intent travels as its EXTRA_INTENT.
        val mail = nextIntent(R.id.btFeedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "feedback@studio.example"), listOf(mail.action, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0]))
        assertEquals("https://studio.example/policy/", nextIntent(R.id.btPolicy).dataString)

        // FakeAppUpdateManager reports version code 2 as available, so the check finds an update
        // and shows the dialog.
        update.inAppUpdate = { InAppUpdate(it, FakeAppUpdateManager(it).apply { setUpdateAvailable(2) }) }
        click(R.id.btCheckForUpdate)
        await({ ShadowDialog.getLatestDialog() }) { it is InAppUpdateDialog }
    }

    @Test
    fun pasteOnlyFillsTheCodeFieldAndCopyCodeCopiesTheStoredCode() {
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "FRIEND-7"))
        click(R.id.btnPasteCode)
        assertEquals("FRIEND-7", activity.findViewById<EditText>(R.id.edtCode).text.toString())
        // Pasting alone leaves countSessionPremium at -1 and ads on, so the pasted code is not
        // applied.
        assertEquals(-1, AppPreferences.countSessionPremium)
        assertTrue(Haki.adManager.enabledState.value)

        AppPreferences.idPremiumSharing = "OWN-3"
        click(R.id.btnCopyCode)
        assertEquals("OWN-3", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
