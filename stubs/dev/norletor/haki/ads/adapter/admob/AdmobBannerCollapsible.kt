// Stand-in for the AdMob SDK's collapsible banner ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.admob

import dev.norletor.haki.ads.adapter.StandInCollapsible
import dev.norletor.haki.ads.base.Network

class AdmobBannerCollapsible(unitId: String) : StandInCollapsible(unitId, Network.ADMOB)
