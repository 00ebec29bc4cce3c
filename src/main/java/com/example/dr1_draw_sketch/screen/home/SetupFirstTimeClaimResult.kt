package com.example.dr1_draw_sketch.screen.home

import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.ImageModel
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdResultFailure
import dev.norletor.haki.ads.base.AdResultSuccess

/**
 * Handles the claim ad result. The click event is logged for every result, and only a success
 * builds an image bundle.
 */
class SetupFirstTimeClaimResult protected constructor() : (AdCallback) -> Unit {
   override fun invoke(adResult: AdCallback) {
       AnalyticsLogger.logEvent("scHome_ClaimIt_CLICK")
       if (adResult !is AdResultFailure) {
          if (adResult is AdResultSuccess) {
             val imageModel = ImageModel(
                  thumbnail = "https://assets.example/Draw%20Sketch/Sketch/anime_sketch/luffy_1.webp",
              )
             bundleOf("IMAGE_NAVIGATE" to imageModel)
             throw NullPointerException()
          }
       }
   }
}
