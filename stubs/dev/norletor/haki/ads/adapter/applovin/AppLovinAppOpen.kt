// Stand-in for the AppLovin SDK's app open ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.applovin

import dev.norletor.haki.ads.adapter.StandInAd
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.AppOpen

class AppLovinAppOpen(unitId: String) : StandInAd(unitId, AdType.APP_OPEN, Network.APPLOVIN), AppOpen
