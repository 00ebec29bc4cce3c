/*
 * Adapts a back-press callback into a call to the fragment's onBackPressed, ignoring the callback
 * object it receives.
 */
package com.example.dr1_draw_sketch.base

import androidx.activity.OnBackPressedCallback

/**
 * Lambda for handling back press
 */
class SetupBackHandlerLambda(private val fragment: BaseFragment2<*, *, *>) : 
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.onBackPressed()
    }
}
