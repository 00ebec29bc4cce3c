/*
 * A zero-argument function whose invoke throws NullPointerException on every call.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import kotlin.jvm.internal.Lambda

class OtherFragmentVmDefault2 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
