package dev.norletor.haki.entry

import dev.norletor.haki.preference.PreferenceGroup

/** The library's local settings. */
object EntrySettings : PreferenceGroup("EntrySettings") {
    /** How many times a network refused an ad for a policy reason; past 5 the policy detector stops. */
    var policyDetectCount: Int by intPref(defaultValue = 0)
}
