package com.example.dr1_draw_sketch.base

// ====================================
// Permission Management Actions
// ====================================

/**
 * Default no-op permission callback
 */
class RequirePermissionAction2 : () -> Unit {
    /**
     * Empty body; calling it changes no state.
     */
    override fun invoke() { }
}
