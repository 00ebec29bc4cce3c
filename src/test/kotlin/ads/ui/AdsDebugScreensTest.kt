/*
 * Checks that the ad debug screens show the ad settings stored in the entry preferences. The test
 * starts the ads library and writes the activation and configuration JSON. It then shows each
 * fragment in a bare activity and reads its rows back as title-to-value pairs. The placement list
 * is checked row by row, since its rows live in a RecyclerView rather than in the setting
 * container.
 */
package ads.ui

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.startAds
import com.google.android.material.chip.Chip
import com.google.android.material.switchmaterial.SwitchMaterial
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.entry.EntryPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsDebugScreensTest {
    private fun show(fragment: Fragment): View {
        // A fresh activity for each fragment, so the screens do not share a fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's view exists before show goes
        // on.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view is measured, with measure(0, 0) giving unspecified specs, and laid out at 1080
        // by 4000, so the placement RecyclerView creates its rows.
        return fragment.requireView().apply { measure(0, 0); layout(0, 0, 1080, 4000) }
    }

    /** The rows of a screen: each title with its value (text, switch or chip). */
    private fun rows(view: View) = (view.findViewById<android.view.ViewGroup>(R.id.settingContainer)).let { container ->
        (0 until container.childCount).map { container.getChildAt(it) as SettingRow }.associate { row ->
            (row.getChildAt(0) as TextView).text.toString() to when (val action = row.getChildAt(1)) {
                is SwitchMaterial -> action.isChecked.toString()
                else -> (action as TextView).text.toString()
            }
        }
    }

    @Test
    fun debugScreensShowTheRemoteAdConfiguration() {
        // Restarts the ads library for this test's application before its preferences are used.
        startAds()
        // commit writes synchronously, so the fragments created next read these values.
        EntryPrefs.prefs.edit()
            .putString("hk_ad_manager_activate", """{"enable":true,"INTERSTITIAL":true,"APP_OPEN":false}""")
            .putString("hk_ad_manager_config", """{"mediation":"APPLOVIN","placements":[{"id":"scSplash_NAVIGATE","adType":"INTERSTITIAL","network":"ADMOB","enable":true}]}""")
            .commit()

        // Switch rows come back from rows as "true" or "false", which is what these two checks
        // compare.
        val activate = rows(show(AdActivateFragment()))
        assertEquals("true", activate["INTERSTITIAL"])
        assertEquals("false", activate["APP_OPEN"])

        val group = show(AdGroupFragment())
        assertEquals("APPLOVIN", rows(group)["Mediation"])
        // The first placement row shows the id, then the type, network and enable flag joined by
        // middle dots, with true shown as on.
        val placement = group.findViewById<RecyclerView>(R.id.placementRecyclerView).getChildAt(0) as SettingRow
        assertEquals("scSplash_NAVIGATE", (placement.getChildAt(0) as TextView).text)
        assertEquals("INTERSTITIAL · ADMOB · on", (placement.getChildAt(1) as TextView).text)
    }
}
