/*
 * Runs block whenever the view holder's lifecycleRegistry reaches STARTED, cancelling it each time
 * the state drops below.
 */
package com.example.dr1_draw_sketch.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Generic collection for ViewHolder using repeatOnLifecycle
 */
suspend fun BaseViewHolder.viewHolderObserveCoroutine(
    block: suspend () -> Unit
) {
    lifecycleRegistry.repeatOnLifecycle(Lifecycle.State.STARTED) {
        block()
    }
}
