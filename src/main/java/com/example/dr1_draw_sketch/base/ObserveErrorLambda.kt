package com.example.dr1_draw_sketch.base

// ====================================
// Observe Error Lambda
// ====================================

/**
 * Default error handler for observing; ignores the error
 */
class ObserveErrorLambda : (Throwable) -> Unit {
    /**
     * Errors are dropped; nothing is logged or rethrown.
     */
    override fun invoke(it: Throwable) { }
}
