/*
 * Passes isSkip.element to onResult, reading it at invoke time, so later writes to the shared ref
 * are seen.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import kotlin.jvm.internal.Ref

internal class SketchBalloonFactoryAction(
    private val onResult: (Boolean) -> Unit,
    private val isSkip: Ref.BooleanRef,
) : Function0<kotlin.Unit> {
    override operator fun invoke() {
        onResult(isSkip.element)
    }
}
