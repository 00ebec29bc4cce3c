// Stand-in for the AdMob SDK's collapsible banner ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.admob

import dev.norletor.haki.ads.adapter.StandInCollapsible
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.inline.BannerCollapsible

class AdmobBannerCollapsible @JvmOverloads constructor(unitId: String, position: BannerCollapsible.Position? = null) :
    StandInCollapsible(unitId, Network.ADMOB, position) {
    override fun position(position: BannerCollapsible.Position?) = AdmobBannerCollapsible(unitId(), position)
}
