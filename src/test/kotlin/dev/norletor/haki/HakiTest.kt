/*
 * Exercises the Haki ad library on a plain Application, so start is what sets the library up,
 * through the app's startAds. StandInAd.fill decides whether ad requests fill and is reset after
 * every test. The tests check which adapter layers a placement gets and how local and remote
 * switches replace them. They also check that a failed load is asked twice, that an inline ad's
 * view stays hidden until an ad fills it, and that the app-open ad yields to other fullscreen ads.
 * The last tests cover the in-app update dialog and remote preference defaults.
 * CrashlyticsStandIn.lines is the log the ad events are read from.
 */
package dev.norletor.haki

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.dr1_draw_sketch.startAds
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.ads.adapter.DeactivatedAdapter
import dev.norletor.haki.ads.adapter.DisabledAdapter
import dev.norletor.haki.ads.adapter.PlacementDisabledAdapter
import dev.norletor.haki.ads.adapter.StandInAd
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdFailed
import dev.norletor.haki.ads.fullscreen.FullscreenState
import dev.norletor.haki.ads.mixin.AbstractAdMixin
import dev.norletor.haki.ads.mixin.PlacedAd
import dev.norletor.haki.controller.HakiAdManager
import dev.norletor.haki.controller.dto.AdManagerActivate
import dev.norletor.haki.entry.EntryPrefs
import dev.norletor.haki.preference.PreferenceGroup
import dev.norletor.haki.ui.dialog.InAppUpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.CrashlyticsStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HakiTest {

    /** The library as the app's start (HakiOS) sets it up; [adsEnabled] false is a premium user. */
    private fun start(adsEnabled: Boolean): HakiAdManager {
        startAds()
        // Set after startAds, so whatever state startAds left is overridden.
        Haki.adManager.enabledState.value = adsEnabled
        return Haki.adManager
    }

    @After
    fun noFill() {
        StandInAd.fill = false
    }

    @Test
    fun placementAdPassesTheLocalAndRemoteGatesThenGetsItsLayersAndIsCached() {
        start(adsEnabled = false)
        // With ads off, the placement's interstitial wraps a DisabledAdapter.
        assertTrue((Haki.placement("scTest_CLICK").interstitial() as PlacedAd).ad is DisabledAdapter)

        Haki.adManager.enabledState.value = true
        // After the switch, the same placement must give a PlacedAd with a working chain instead
        // of the disabled one.
        val ad = Haki.placement("scTest_CLICK").interstitial() as PlacedAd
        // Follows each AbstractAdMixin's inner ad until it reaches one that is not a mixin,
        // collecting class names. drop(1) leaves out ad.ad itself, and InterstitialPair ends the
        // chain.
        val layers = generateSequence(ad.ad) { (it as? AbstractAdMixin)?.ad }.map { it.javaClass.simpleName }.toList()
        assertEquals(listOf("PolicyDetector", "FullscreenWrapper", "CachedMixin", "BaseMixinAd", "PlacementTracker", "InterstitialPair"), layers.drop(1))
        // A second lookup must return the very same object, so placed ads are cached per
        // placement.
        assertSame(ad, Haki.placement("scTest_CLICK").interstitial())

        // Each remote key, set on its own, must replace the placement's ad with its own adapter.
        // INTERSTITIAL false in the activate JSON gives DeactivatedAdapter, and the placement
        // disabled in the config JSON gives PlacementDisabledAdapter.
        val remote = listOf(
            Triple("hk_ad_manager_activate", """{"INTERSTITIAL":false}""", DeactivatedAdapter::class),
            Triple("hk_ad_manager_config", """{"placements":[{"id":"scTest_CLICK","enable":false}]}""", PlacementDisabledAdapter::class),
        )
        for ((key, json, adapter) in remote) {
            // commit writes synchronously, so the lookup on the next line already sees the key.
            EntryPrefs.prefs.edit().putString(key, json).commit()
            assertEquals(adapter, (Haki.placement("scTest_CLICK").interstitial() as PlacedAd).ad!!::class)
            // Removing the key keeps the next case from seeing both switches at once.
            EntryPrefs.prefs.edit().remove(key).commit()
        }
    }

    @Test
    fun fullscreenAdWithNoFillAsksItsUnitAndBackupOnceThenCallsTheAppBack() {
        start(adsEnabled = true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: AdCallback? = null
        CrashlyticsStandIn.lines.clear()
        Haki.showAd(Haki.placement("scTest_BACK").interstitial(), activity) { result = it }
        // No looper idle comes first, so the failure callback must already have run when showAd
        // returns.
        assertTrue(result is AdFailed)
        // Exactly two failed-load lines: the placement's unit and its backup are each asked once.
        assertEquals(2, CrashlyticsStandIn.lines.count { it.startsWith("hk_ad_failed_to_load") })
    }

    @Test
    fun inlineAdStaysHiddenUntilAnAdFillsItsView() {
        start(adsEnabled = true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = Haki.placement("scTest_INLINE_Bottom").banner().getView(activity)
        assertEquals(View.GONE, banner.visibility)
        StandInAd.fill = true
        // With fill on, another placement's banner is VISIBLE as soon as getView returns.
        assertEquals(View.VISIBLE, Haki.placement("scTest_INLINE_Top").banner().getView(activity).visibility)
    }

    @Test
    fun appOpenAdShowsOnForegroundOnlyWhenNoOtherFullscreenAdShows() {
        start(adsEnabled = true)
        StandInAd.fill = true
        // The library is told an activity has started before any app-open check.
        Haki.haki.onActivityStarted(Robolectric.buildActivity(Activity::class.java).setup().get())
        CrashlyticsStandIn.lines.clear()
        // An app-open ad counts as shown when a show line names hk_ad_app_open_default.
        val shown = { CrashlyticsStandIn.lines.any { it.startsWith("hk_ad_show") && "hk_ad_app_open_default" in it } }

        FullscreenState.DEFAULT.onAdOpened()
        Haki.haki.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        // While another fullscreen ad is open, a process ON_START must not show the app-open ad.
        assertFalse(shown())

        FullscreenState.DEFAULT.onAdClosed()
        Haki.haki.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertTrue(shown())
        // Once that ad closes, ON_START shows the app-open ad, and the shared showing flag reads
        // false again afterwards.
        assertFalse(FullscreenState.DEFAULT.showing.get())
    }

    @Test
    fun inAppUpdateDialogShowsAndReportsItsButtons() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        // Once for each button: Submit must report true and Later false, and either one must close
        // the dialog.
        for (button in listOf(R.id.btnSubmit, R.id.btnLater)) {
            InAppUpdateDialog("New brushes", "2.0", activity) { answers += it }.show()
            // Idles so the dialog is really showing before ShadowDialog.getLatestDialog picks it
            // up.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("New brushes", dialog.findViewById<TextView>(R.id.tvFeature).text.toString())
            assertEquals("2.0", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
            dialog.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun remotePreferenceReadsItsDefaultThenAWrittenValue() {
        // No start() here, so PreferenceGroup is given a context before any EntryPrefs value is
        // read.
        PreferenceGroup.context = RuntimeEnvironment.getApplication()
        // With nothing stored, the activate value equals a default-built AdManagerActivate.
        assertEquals(AdManagerActivate(), EntryPrefs.adManagerActivate.value)
        assertTrue(EntryPrefs.inlineRefreshEnabled.isEnabled)
        EntryPrefs.prefs.edit().putBoolean("hk_inline_refresh_enabled", false).commit()
        // Writing the key directly flips isEnabled, so the value is read from the preferences on
        // each access.
        assertFalse(EntryPrefs.inlineRefreshEnabled.isEnabled)
    }
}
