/*
 * A zero-argument function that returns null each time it is invoked.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import kotlin.jvm.internal.Lambda

class OtherFragmentVmDefault1 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
