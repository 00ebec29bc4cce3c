/*
 * Holds one ad slot's settings as two-level values, builds that slot's ad through the ad manager,
 * and logs its event. Setters write the default and fetch writes the remote side, so the app's own
 * choices never override remote config. The typed accessors first record the requested type and
 * unit, then fetch the ad for this placement and cast the result to the expected kind.
 */
package dev.norletor.haki.controller.placement

import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.UnitId
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.ads.inline.InlineAd
import dev.norletor.haki.controller.dto.InlineRefreshDTO
import dev.norletor.haki.entry.EntryPrefs
import dev.norletor.haki.controller.dto.AdManagerConfig
import tracking.TrackingBuilder

/**
 * A named ad slot of the app ("scScreen_Action"). Each setting has the app's default and, after [fetch], the
 * remote config's value for this id, which wins.
 */
class Placement(val id: String) {

    class Value<T>(var defaultValue: T) {
        var remoteValue: T? = null
        /**
         * Only a null remote value falls back, so a remote false still wins over the default.
         */
        fun get(): T = remoteValue ?: defaultValue
        fun set(value: T) {
            defaultValue = value
        }
    }

    val adType = Value(AdType.UNDEFINED)
    val enable = Value<Boolean?>(null)
    val network = Value(Haki.defaultNetwork)
    val unitId = Value(UnitId.UNDEFINED)
    val collapsible = Value<BannerCollapsible.Position?>(null)
    val refresh = Value<InlineRefreshDTO?>(null)
    val preload = Value(true)

    fun key(): String = "$id/${adType.get()}"

    /** Takes this placement's entry of the remote ad config, if it has one. */
    fun fetch() {
        // The config value is cast to AdManagerConfig; with no entry for this id every remote
        // value becomes null, which clears earlier overrides.
        val config = (EntryPrefs.adManagerConfig.value as AdManagerConfig).placements?.firstOrNull { it.id == id }
        adType.remoteValue = config?.adType
        enable.remoteValue = config?.enable
        network.remoteValue = config?.network
        collapsible.remoteValue = config?.collapsible
        refresh.remoteValue = config?.refresh
        // Runs after network and adType take their remote values, so the unit id carries the
        // effective network and type.
        unitId.remoteValue = config?.unitId?.let { UnitId(it, network.get(), adType.get()) }
    }

    private fun ad(type: AdType, unit: String? = null): Any {
        adType.set(type)
        // Without a unit id, the earlier default unit stays in place.
        if (unit != null) unitId.set(UnitId(unit, network.get(), type))
        return Haki.adManager.getAd(this)
    }

    fun interstitial() = ad(AdType.INTERSTITIAL) as FullscreenAdManager
    fun rewarded() = ad(AdType.REWARDED) as FullscreenAdManager
    fun appopen() = ad(AdType.APP_OPEN) as FullscreenAdManager

    /** A banner, collapsible towards [position] when one is given. */
    fun banner(position: BannerCollapsible.Position? = null, adUnitId: String? = null): InlineAd {
        collapsible.set(position)
        // A null position asks for a plain banner and also clears any collapsible default set
        // before.
        return ad(if (position == null) AdType.BANNER else AdType.BANNER_COLLAPSIBLE, adUnitId) as InlineAd
    }

    fun native() = ad(AdType.NATIVE) as InlineAd

    /** Logs this placement's event (its id) with the fields [block] puts. */
    @JvmOverloads
    fun tracking(block: TrackingBuilder.() -> Unit = {}): Placement {
        val builder = TrackingBuilder()
        builder.block()
        Haki.track(id, builder.bundle)
        return this
    }
}
