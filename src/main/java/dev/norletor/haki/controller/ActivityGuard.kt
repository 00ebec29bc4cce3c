/*
 * Keeps a set of activity classes and matches a running activity against it.
 */
package dev.norletor.haki.controller

import android.app.Activity

/** The activities an ad must not be shown over. */
class ActivityGuard {
    private val blocked = mutableSetOf<Class<out Activity>>()

    fun block(activities: Collection<Class<out Activity>>) {
        blocked += activities
    }

    /**
     * Subclasses match too, through isInstance; blocking the same class twice changes nothing.
     */
    fun isBlocked(activity: Activity) = blocked.any { it.isInstance(activity) }
}

/** Has an [ActivityGuard]. */
interface ActivityGuardOwner {
    fun activityGuard(): ActivityGuard
}
