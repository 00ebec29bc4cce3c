// Stand-in for the AdMob SDK's interstitial ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.admob

import dev.norletor.haki.ads.adapter.StandInAd
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.Interstitial

class AdmobInterstitial(unitId: String) : StandInAd(unitId, AdType.INTERSTITIAL, Network.ADMOB), Interstitial
