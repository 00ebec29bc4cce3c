// Stand-in for the AdMob SDK's app open ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.admob

import dev.norletor.haki.ads.adapter.StandInAd
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.AppOpen

class AdmobAppOpen(unitId: String) : StandInAd(unitId, AdType.APP_OPEN, Network.ADMOB), AppOpen
