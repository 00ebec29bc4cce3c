// Stand-in for the AppLovin SDK's collapsible banner ad unit (see StandInAd): answers "no fill" unless a test sets StandInAd.fill.
package dev.norletor.haki.ads.adapter.applovin

import dev.norletor.haki.ads.adapter.StandInCollapsible
import dev.norletor.haki.ads.base.Network

class AppLovinBannerCollapsible(unitId: String) : StandInCollapsible(unitId, Network.APPLOVIN)
