/*
 * A no-op callback; each instance does nothing when invoked.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

internal class ShowRecordSuccessCallback2 : Function0<kotlin.Unit> {
    override operator fun invoke() {
        // Do nothing
    }
}
