// Stand-in for the maker's billing library over Google Play Billing, which cannot be reached here. It
// holds the app's catalogue (subs_premium, subs_premium_discount, premium_life_time) and no purchases; a
// purchase flow ends unpaid (the user cancelled). Only a test's own call to recordPurchase adds one.
package dev.norletor.haki.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import org.json.JSONObject

class BillingManager {
    /** Hears the end of every purchase flow. */
    var billingUpdateListener: PurchasesUpdatedListener? = null

    private val purchases = mutableListOf<Purchase>()

    private fun usd(price: String) = BillingOffer.PricingPhase("$$price")

    private val catalogue: List<BillingProduct> = listOf(
        ProductInfo("subs_premium", "Premium", listOf(BillingOffer("P1M", listOf(usd("4.99"))))),
        ProductInfo(
            "subs_premium_discount", "Premium (discount)",
            listOf(BillingOffer("P1M", listOf(usd("1.99"), usd("4.99"))))
        ),
        LifetimeProduct("premium_life_time", "Premium lifetime", usd("19.99")),
    )

    suspend fun getSubsProducts(productIds: List<String>): List<ProductInfo> =
        catalogue.filterIsInstance<ProductInfo>().filter { it.productId in productIds }

    suspend fun getInAppProducts(productIds: List<String>): List<LifetimeProduct> =
        catalogue.filterIsInstance<LifetimeProduct>().filter { it.productId in productIds }

    suspend fun getPurchases(): List<Purchase> = purchases.toList()

    /** There is no store to pay in: the flow ends as cancelled by the user, and nothing is bought. */
    suspend fun launchPurchase(activity: Activity?, productInfo: BillingProduct, offerDetails: BillingOffer?) {
        val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
        billingUpdateListener?.onPurchasesUpdated(result, null)
    }

    /** Tests only: records a paid purchase of [productId] and tells the listener. */
    fun recordPurchase(productId: String) {
        val json = JSONObject().put("productIds", org.json.JSONArray().put(productId)).put("purchaseState", 0)
            .put("purchaseToken", "test-$productId").put("purchaseTime", System.currentTimeMillis())
        purchases += Purchase(json.toString(), "")
        val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        billingUpdateListener?.onPurchasesUpdated(result, purchases.toList())
    }
}
