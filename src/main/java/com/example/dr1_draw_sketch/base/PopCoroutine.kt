package com.example.dr1_draw_sketch.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref

/**
 * Helper to pop back stack safely using repeatOnLifecycle
 */
suspend fun BaseFragment2<*, *, *>.popCoroutine(
    navId: Int, 
    inclusive: Boolean, 
    navigated: Ref.BooleanRef
) {
    this.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (!navigated.element) {
            // Null-safe check for navController
            if (navController != null) {
                // Set before popping, so the pop runs at most once per flag, even across resumes.
                navigated.element = true
                navController?.popBackStack(navId, inclusive)
            }
        }
    }
}
