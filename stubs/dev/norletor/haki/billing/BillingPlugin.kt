// Stand-in for the maker's billing plugin (see BillingManager): it owns the app's BillingManager.
package dev.norletor.haki.billing

import dev.norletor.haki.plugin.BasePlugin

object BillingPlugin : BasePlugin() {
    val manager = BillingManager()
}
