/*
 * A no-op callback; as an object, one instance serves every use.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

internal object ShowRecordSuccessCallback1 : Function0<kotlin.Unit> {
    override operator fun invoke() {
        // Do nothing
    }
}
