/*
 * Shows the thanks layout, logs a view event, then closes the host activity after a 1.5-second
 * delay or at once on back press.
 */
package com.example.dr1_draw_sketch.screen.thanks

import analytics.logEvent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.norletor.ar.drawing.drawsketch.paint.R

class ThanksFragment : Fragment() {
    companion object {
        /**
         * Passed to setResult; 0 is the value of Activity.RESULT_CANCELED.
         */
        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_thanks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("scThanks_VIEW")
        // Runs on the main thread 1500 ms after the view is created. If the fragment is detached
        // by then, activity is null and both calls do nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.setResult(DEFAULT_CODE)
            // The goodbye has been shown: the app closes.
            activity?.finish()
        }, 1500L)
        // Back finishes the activity straight away, without calling setResult first.
        activity?.onBackPressedDispatcher?.addCallback {
            activity?.finish()
        }
    }
}
