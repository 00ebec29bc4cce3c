/*
 * Handles clicks on the success screen's buttons: actionId 0 takes the home path and any other
 * value takes the back path. Each click first tracks a named placement. When the stored success
 * count is 3 or 4 and isRatedApp is false, a rate dialog is shown, and its completion lambda runs
 * the matching interstitial action. Otherwise the placement's interstitial is shown right away
 * with the matching ad callback.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.extension.showRateDialog
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.Haki
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class SuccessClickListener(private val fragment: SuccessFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val adScPlacementSuccessButton = Haki.placement("scSuccess_AppBar_Home_CLICK")
                adScPlacementSuccessButton.tracking()
                val countImageSuccess = AppPreferences.countImageSuccess
                // The range check sends counts 3 and 4 to the rate dialog, while 2 or 5 go
                // straight to the ad.
                if ((countImageSuccess >= 3 && countImageSuccess < 5) && AppPreferences.isRatedApp == false) {
                    val context = fragment.context
                    // A detached fragment makes the click do nothing. A context that is not a
                    // FragmentContextWrapper throws on the cast.
                    if (context != null) {
                        (context as FragmentContextWrapper).showRateDialog(fragment.lifecycleScope, fragment.activity) {
                            HomeInterstitialAction(adScPlacementSuccessButton, fragment)()
                        }
                    }
                } else {
                    // requireActivity() throws if the fragment is detached, unlike the rate
                    // branch, which checks the context first.
                    adScPlacementSuccessButton.interstitial().showAd(fragment.requireActivity(), HomeAdCallback(fragment))
                }
            }
            else -> {
                // Same flow as action 0; only the placement name and the action and callback
                // classes differ.
                val adScPlacementSuccessButton = Haki.placement("scSuccess_BACK")
                adScPlacementSuccessButton.tracking()

                val countImageSuccess = AppPreferences.countImageSuccess

                if ((countImageSuccess >= 3 && countImageSuccess < 5) && AppPreferences.isRatedApp == false) {
                    val context = fragment.context
                    if (context != null) {
                        (context as FragmentContextWrapper).showRateDialog(fragment.lifecycleScope, fragment.activity) {
                            BackInterstitialAction(adScPlacementSuccessButton, fragment)()
                        }
                    }
                } else {
                    adScPlacementSuccessButton.interstitial().showAd(fragment.requireActivity(), BackAdCallback(fragment))
                }
            }
        }
    }
}
