/*
 * A process-wide flag saying whether a fullscreen ad is open, held in an AtomicBoolean so any
 * thread reads the latest value. The private constructor means DEFAULT is the only instance, and
 * FullscreenStrategy reads it to refuse overlapping shows.
 */
package dev.norletor.haki.ads.fullscreen

import java.util.concurrent.atomic.AtomicBoolean

/** Whether a fullscreen ad is on screen, process-wide. */
class FullscreenState private constructor() {
    @JvmField
    val showing = AtomicBoolean(false)

    fun onAdOpened() = showing.set(true)
    fun onAdClosed() = showing.set(false)

    companion object {
        @JvmField
        val DEFAULT = FullscreenState()
    }
}
