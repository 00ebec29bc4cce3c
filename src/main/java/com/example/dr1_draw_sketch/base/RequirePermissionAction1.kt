package com.example.dr1_draw_sketch.base

/**
 * Default no-op permission callback
 */
class RequirePermissionAction1 : () -> Unit {
    /**
     * Empty body, so invoking it has no effect.
     */
    override fun invoke() { }
}
