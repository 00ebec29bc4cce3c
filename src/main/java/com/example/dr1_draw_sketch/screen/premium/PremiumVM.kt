/*
 * Loads two lists of billing products through Haki.billing and exposes them as read-only state
 * flows, and starts purchases. The init block launches both loads as separate coroutines in
 * viewModelScope, so their finishing order is not fixed. Each load emits its list and then calls
 * markReMarketingShown. Whichever load finishes second finds both lists non-empty and may switch
 * the AppPreferences flag. The reMarketingMarked guard lives in the companion object, so every
 * PremiumVM in the process shares it.
 */
package com.example.dr1_draw_sketch.screen.premium

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.Haki
import dev.norletor.haki.billing.BillingManager
import dev.norletor.haki.billing.BillingOffer
import dev.norletor.haki.billing.BillingProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PremiumVM : SecondaryViewModel() {

    /**
     * Starts empty and stays empty until fetchProducts emits, so observers first see an empty
     * list.
     */
    private val mutableProducts: MutableStateFlow<List<BillingProduct>> =
        MutableStateFlow(emptyList())
    val products: StateFlow<List<BillingProduct>> =
        mutableProducts.asStateFlow()

    /**
     * Holds the discounted subscription products and is empty until fetchReMarketingProducts
     * emits. It stays empty if billing returns none.
     */
    private val mutableDiscountProducts: MutableStateFlow<List<BillingProduct>> =
        MutableStateFlow(emptyList())
    val discountProducts: StateFlow<List<BillingProduct>> =
        mutableDiscountProducts.asStateFlow()

    companion object {
        /** Set once the re-marketing flag has been switched on, so it is switched only once per process. */
        private var reMarketingMarked = false

        // Once both product lists are loaded, switches the re-marketing flag from 0 to 1 a single time
        @JvmStatic
        fun markReMarketingShown(viewModel: PremiumVM) {
            // Both lists must be non-empty. If either fetch returns an empty list, this instance
            // never changes the flag.
            if (viewModel.discountProducts.value.isNotEmpty() && viewModel.products.value.isNotEmpty() && !reMarketingMarked) {
                val showReMarketing = AppPreferences.show_re_marketing
                // A null or non-zero preference is left as it is. The flag is checked again and then
                // set true, so later calls skip the write.
                if (showReMarketing != null && showReMarketing == 0 && !reMarketingMarked) {
                    AppPreferences.show_re_marketing = 1
                    reMarketingMarked = true
                }
            }
        }
    }

    init {
        fetchProducts()
        fetchReMarketingProducts()
    }

    private fun fetchProducts() {
        viewModelScope.launch {
            val billingManager: BillingManager = Haki.billing
            val lifetime: List<BillingProduct> =
                billingManager.getInAppProducts(listOf("premium_life_time"))

            val yearly: List<BillingProduct> =
                billingManager.getSubsProducts(listOf("subs_premium"))

            // Subscriptions come before the lifetime product. For example, with one of each, index
            // 0 is subs_premium and index 1 is premium_life_time.
            val products: List<BillingProduct> = yearly + lifetime

            mutableProducts.emit(products)
            // Runs after emit, so products.value already holds this list when the check reads it.
            markReMarketingShown(this@PremiumVM)
        }
    }

    private fun fetchReMarketingProducts() {
        viewModelScope.launch {
            val billingManager: BillingManager = Haki.billing
            val products: List<BillingProduct> =
                billingManager.getSubsProducts(listOf("subs_premium_discount"))

            mutableDiscountProducts.emit(products)
            markReMarketingShown(this@PremiumVM)
        }
    }

    /**
     * Each call launches its own coroutine. The activity, which may be null, and the optional
     * offer are passed to launchPurchase unchanged.
     */
    fun purchase(
        activity: Activity?,
        product: BillingProduct,
        offer: BillingOffer?
    ) {
        viewModelScope.launch {
            val billingManager: BillingManager = Haki.billing
            billingManager.launchPurchase(activity, product, offer)
        }
    }
}
