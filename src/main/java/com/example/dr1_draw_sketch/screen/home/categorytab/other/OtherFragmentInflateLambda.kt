/*
 * A zero-argument function that returns the shared OtherFragmentInflateRef object.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import kotlin.jvm.internal.Lambda

internal class OtherFragmentInflateLambda : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return OtherFragmentInflateRef
    }
}
