package com.example.dr1_draw_sketch.screen.home

import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.ImageModel
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdFailed as AdResultFailure
import dev.norletor.haki.ads.base.AdRewarded as AdResultSuccess
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * Handles the claim ad result. The click event is logged for every result, and only a reward
 * opens the sample in draw options (and marks the gift claimed).
 */
class SetupFirstTimeClaimResult(private val fragment: BaseFragment2<*, *, *>) : (AdCallback) -> Unit {
   override fun invoke(adResult: AdCallback) {
       AnalyticsLogger.logEvent("scHome_ClaimIt_CLICK")
       if (adResult !is AdResultFailure) {
          if (adResult is AdResultSuccess) {
             val imageModel = ImageModel(
                  thumbnail = "https://assets.example/Draw%20Sketch/Sketch/anime_sketch/luffy_1.webp",
              )
             AppPreferences.isClaimGift = true
             fragment.navigate(R.id.action_homeFragment_to_drawOptionFragment, bundleOf("IMAGE_NAVIGATE" to imageModel))
          }
       }
   }
}
