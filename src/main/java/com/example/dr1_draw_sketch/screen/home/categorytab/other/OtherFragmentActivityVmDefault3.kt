/*
 * A zero-argument function object whose every call ends in NullPointerException.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import kotlin.jvm.internal.Lambda

class OtherFragmentActivityVmDefault3 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
