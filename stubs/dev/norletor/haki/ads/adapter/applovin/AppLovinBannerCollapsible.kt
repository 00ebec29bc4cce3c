// Stand-in for the AppLovin SDK's collapsible banner ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.applovin

import dev.norletor.haki.ads.adapter.StandInCollapsible
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.inline.BannerCollapsible

class AppLovinBannerCollapsible @JvmOverloads constructor(unitId: String, position: BannerCollapsible.Position? = null) :
    StandInCollapsible(unitId, Network.APPLOVIN, position) {
    override fun position(position: BannerCollapsible.Position?) = AppLovinBannerCollapsible(unitId(), position)
}
