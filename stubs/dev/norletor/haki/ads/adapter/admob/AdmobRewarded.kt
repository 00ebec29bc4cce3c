// Stand-in for the AdMob SDK's rewarded ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.admob

import dev.norletor.haki.ads.adapter.StandInAd
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.Rewarded

class AdmobRewarded(unitId: String) : StandInAd(unitId, AdType.REWARDED, Network.ADMOB), Rewarded
