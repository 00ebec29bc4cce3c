package com.example.dr1_draw_sketch.screen.home

import dev.norletor.haki.Haki

/**
 * Sets up a rewarded ad for the scHome_ClaimIt_CLICK placement.
 */
class SetupFirstTimeRewardAction protected constructor() : () -> Unit {
   override fun invoke() {
       Haki.placement("scHome_ClaimIt_CLICK").rewarded()
       throw NullPointerException()
   }
}
