/*
 * Runs block while the fragment's view lifecycle is at least state, cancelling it below that and
 * restarting it on return.
 */
package com.example.dr1_draw_sketch.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Generic collection using repeatOnLifecycle
 */
suspend fun BaseFragment2<*, *, *>.observeCoroutine(
    state: Lifecycle.State, 
    block: suspend () -> Unit
) {
    viewLifecycleOwner.repeatOnLifecycle(state) {
        block()
    }
}
