/*
 * After the finish ad callback fires, this marks image progress DONE, logs a purchase analytics
 * event for the current image, and navigates to the success screen with the image state and
 * capture string.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import analytics.AnalyticsHelper
import android.os.Bundle
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.base.navigate
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.ads.base.AdCallback
import kotlinx.coroutines.launch

class HandleClick5Ad(val fragment: DrawSketchFragment, val captureUri: String) : (AdCallback) -> Unit {
    override fun invoke(p1: AdCallback) {
        // Progress is set to DONE before logging and navigation start.
        fragment.drawSketchVM.updateImageProgress(FilterProgressState.DONE)
        // Log the finished drawing as a "purchase" analytics event
        val image = fragment.drawSketchVM.imageStateReadOnly.value as ImageModel
        val bundle = Bundle()
        bundle.putString("item_id", image.id.toString())
        bundle.putParcelableArray("items", arrayOf(AnalyticsHelper.toItemBundle(image)))
        // Value and currency are fixed, so every finished drawing logs 1.0 USD whatever the image.
        bundle.putDouble("value", 1.0)
        bundle.putString("currency", "USD")
        AnalyticsHelper.firebaseAnalytics.logEvent("purchase", bundle)
        fragment.lifecycleScope.launch {
            // The state is read again inside the coroutine, so the bundle carries whatever value
            // it holds when the coroutine runs.
            val navigateData = fragment.drawSketchVM.imageStateReadOnly.value
            val b = bundleOf("IMAGE_NAVIGATE" to navigateData, "IMAGE_CAPTURE_NAVIGATE" to captureUri)
            fragment.navigate(R.id.action_drawCameraFragment_to_successFragment, b)
        }
    }
}
