/*
 * A no-argument function object whose invoke does nothing and returns Unit.
 */
package com.example.dr1_draw_sketch.screen.setting

import kotlin.jvm.internal.Lambda

internal class DialogSharingPremiumLambda2 protected constructor() : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
    }
}
