// Stand-in for the AppLovin SDK's native ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.applovin

import dev.norletor.haki.ads.adapter.StandInAd
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.inline.NativeInlineAd

class AppLovinNative(unitId: String) : StandInAd(unitId, AdType.NATIVE, Network.APPLOVIN), NativeInlineAd
