package com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter

import kotlin.jvm.internal.Lambda

/**
 * Lambda whose invocation always fails with a NullPointerException.
 */
internal class TotalAdapterBindFiveImageEachCategory4 : Lambda<Any?>(0), () -> Any? {
    /**
     * Invoking this always throws, so no caller ever receives a value.
     */
    override operator fun invoke(): Any? {
        throw NullPointerException()
    }
}
