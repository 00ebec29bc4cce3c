/*
 * Constant names are logged unchanged, lowercase included, through toString in logEvent.
 */
package com.example.dr1_draw_sketch.constant

/** Names of the purchase events the analytics service predefines; logged under the constant's name. */
object PredefinedAnalyticsEventKey {
    enum class EventName { purchase_shown, purchase_completed }
}
