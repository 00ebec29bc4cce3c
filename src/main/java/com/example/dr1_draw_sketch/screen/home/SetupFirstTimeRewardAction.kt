package com.example.dr1_draw_sketch.screen.home

import dev.norletor.haki.Haki
import com.example.dr1_draw_sketch.base.BaseFragment2

/**
 * Shows the rewarded ad of the scHome_ClaimIt_CLICK placement; its result goes to
 * SetupFirstTimeClaimResult.
 */
class SetupFirstTimeRewardAction(private val fragment: BaseFragment2<*, *, *>) : () -> Unit {
   override fun invoke() {
       Haki.placement("scHome_ClaimIt_CLICK").rewarded()
           .showAd(fragment.requireActivity(), SetupFirstTimeClaimResult(fragment))
   }
}
