/*
 * Groups the event-name enum that logEvent logs, each constant under its exact spelling.
 */
package com.example.dr1_draw_sketch.constant

/** Names of the app's own analytics events; an event is logged under its constant's name. */
object EventKey {
    enum class EventName { CLICK_RE_MARKETING, remarketing_close }
}
