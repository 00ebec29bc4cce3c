/*
 * A no-argument function object whose invoke does nothing at all.
 */
package com.example.dr1_draw_sketch.screen.home

class ShowInternetAction2 : () -> Unit {
    override fun invoke() {
    }
}
