package com.example.dr1_draw_sketch.screen.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.example.dr1_draw_sketch.data.model.api.request.InviteSharingPremiumRequest
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.screen.language.LanguageActivity

import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.start.openScreen
import com.example.dr1_draw_sketch.start.startProcess
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.in_app_update.InAppUpdate
import dev.norletor.haki.ui.dialog.InAppUpdateDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val server = startProcess()
    private val activity = openScreen(R.id.settingFragment)
    private val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @After
    fun tearDown() {
        server.stop()
        update.inAppUpdate = { InAppUpdate(it) }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun nextIntent(id: Int): Intent {
        click(id)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rowsOpenThePaywallLanguageStoreMailPolicyAndUpdate() {
        click(R.id.clPremium)
        assertEquals(R.id.premiumFragment, activity.navController.currentDestination?.id)
        activity.navController.popBackStack()

        assertEquals(LanguageActivity::class.java.name, nextIntent(R.id.btLanguage).component?.className)
        assertEquals("market://details?id=" + activity.packageName, nextIntent(R.id.btRateUs).dataString)
        val mail = nextIntent(R.id.btFeedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "feedback@studio.example"), listOf(mail.action, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0]))
        assertEquals("https://studio.example/policy/", nextIntent(R.id.btPolicy).dataString)

        update.inAppUpdate = { InAppUpdate(it, FakeAppUpdateManager(it).apply { setUpdateAvailable(2) }) }
        click(R.id.btCheckForUpdate)
        await({ ShadowDialog.getLatestDialog() }) { it is InAppUpdateDialog }
    }

    @Test
    fun onlyAnIssuedCodeWithRoomLeftGivesSharedPremiumAndIsCopiedOn() {
        // the server stamps redemptions with the real time, the app asks with Robolectric's clock: set it later
        ShadowSystemClock.advanceBy(Duration.ofDays(36500))
        // a code the server never issued is not valid
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "MADE-UP"))
        click(R.id.btnPasteCode)
        await({ ShadowToast.getTextOfLatestToast() }) { it == "This code is not valid." }
        ShadowToast.reset()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.issueSharingCode("FULL")
        server.issueSharingCode("FRIEND-7")
        // a code five devices redeemed already is full
        runBlocking { (1..SHARING_DEVICES_PER_CODE).forEach { ApiRepositoryImpl.createService(server.baseUrl).inviteSharingPremium(InviteSharingPremiumRequest("FULL", "device$it")) } }
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "FULL"))
        click(R.id.btnPasteCode)
        await({ ShadowToast.getTextOfLatestToast() }) { it == "This code is not valid." }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "FRIEND-7"))
        click(R.id.btnPasteCode)
        await({ AppPreferences.idPremiumSharing }) { it == "FRIEND-7" }
        assertEquals(SHARED_PREMIUM_SESSIONS, AppPreferences.countSessionPremium)
        assertFalse(Haki.adManager.enabledState.value)
        assertTrue(ShadowDialog.getLatestDialog() is DialogSharingPremium)

        clipboard.setPrimaryClip(ClipData.newPlainText("code", ""))
        click(R.id.btnCopyCode)
        assertEquals("FRIEND-7", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
