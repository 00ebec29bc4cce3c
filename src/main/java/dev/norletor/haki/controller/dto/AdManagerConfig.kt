/*
 * Holds the remote ad config; every field defaults to null, so a value missing from the config
 * means no override.
 */
package dev.norletor.haki.controller.dto

import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.inline.BannerCollapsible

/** The remote ad config: the preferred network and each placement's settings. */
data class AdManagerConfig(val mediation: Network? = null, val placements: List<PlacementConfig>? = null) {
    /**
     * Matched to a Placement by id; its null fields leave that placement's defaults in force.
     */
    data class PlacementConfig(
        val id: String = "",
        val adType: AdType? = null,
        val enable: Boolean? = null,
        val network: Network? = null,
        val unitId: String? = null,
        val collapsible: BannerCollapsible.Position? = null,
        val refresh: InlineRefreshDTO? = null,
    )
}
