/*
 * The ad networks the library can mediate. ADMOB is used as the default when the remote config
 * names no mediation.
 */
package dev.norletor.haki.ads.base

enum class Network { ADMOB, APPLOVIN, PANGLE, META }
