/*
 * Holds the app-wide premium state, discount offer and album list for the screens that share this
 * view model. On creation it registers itself as the billing update listener and then checks
 * purchases. Both that startup check and later purchase callbacks end in checkPurchase, which
 * stores the result in AppPreferences, emits purchased and switches ads.
 */
package com.example.dr1_draw_sketch

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.example.dr1_draw_sketch.base.BaseViewModel
import com.example.dr1_draw_sketch.data.repository.AlbumType
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.Haki
import dev.norletor.haki.billing.BillingManager
import dev.norletor.haki.billing.BillingOffer
import dev.norletor.haki.billing.BillingProduct
import dev.norletor.haki.billing.ProductInfo
import apiresult.ApiSuccess
import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.example.dr1_draw_sketch.data.model.AlbumWithImages

class MainVM (private val drawRepository: DrawRepository):
    BaseViewModel(), PurchasesUpdatedListener {

    private val _purchased = MutableStateFlow(false)
    val purchased: StateFlow<Boolean> = _purchased

    var viewMode= ViewMode.GRID_2

    private val _discount= MutableStateFlow(Pair<ProductInfo?,String?>(null,""))
    val discount: StateFlow<Pair<ProductInfo?, String?>> = _discount

    /**
     * Set only when fetchData receives an ApiSuccess; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var albums: List<AlbumWithImages>

    /**
     * 59 * 60 + 59 = 3599 seconds, one second under an hour.
     */
    var countdownSeconds = 59 * 60 + 59

    /**
     * The listener is set before checkPurchase, so purchase updates arriving later reach
     * onPurchasesUpdated.
     */
    init {
        (Haki.billing as BillingManager).billingUpdateListener = this
        checkPurchase()
    }


    fun fetchData(alertUi : Boolean?) {
        viewModelScope.launch {
            // collectLatest keeps collecting, so each later ApiSuccess replaces albums; other
            // results leave the last list in place.
            drawRepository.getAlbumByType(AlbumType.All, alertUi).collectLatest {
                when (it) {
                    is ApiSuccess -> {
                       albums = it.data
                    }
                    else -> {}
                }
            }
        }
    }

    fun purchase(
        activity: Activity,
        productInfo: BillingProduct,
        offerDetails : BillingOffer?
    ){
        viewModelScope.launch {
            (Haki.billing as BillingManager).apply {
                launchPurchase(
                    activity = activity,
                    productInfo = productInfo,
                    offerDetails = offerDetails
                )
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // True when at least one purchase has purchaseState 1; a null or empty list gives false,
        // which checkPurchase stores as not subscribed.
        val purchased = purchases!=null && purchases.isNotEmpty() && purchases.map { it.purchaseState }.contains(1)
        checkPurchase(purchased,purchases)
    }


    fun checkDiscount(){
        if(BuildConfig.DEBUG) return
        // The product lookup runs only in release builds, when show_re_marketing is nonzero and
        // the user is not recorded as subscribed.
        if(AppPreferences.show_re_marketing ==0 || AppPreferences.isPremiumSubscribed == true){

        }else{
            viewModelScope.launch(Dispatchers.IO) {
                (Haki.billing as BillingManager).getSubsProducts(listOf("subs_premium","subs_premium_discount")).apply {
                    val productInfo = this.find { it.productId == "subs_premium_discount" }
                    productInfo?.let {
                        // Emits only if the discount product exists; the second value is the
                        // monthly subs_premium price, or an empty string when no offer has billing
                        // period P1M.
                        _discount.emit(Pair(it,this.find { it.productId == "subs_premium" && it.offerDetails?.billingPeriod =="P1M" }?.pricing()?.formattedPrice ?:""))
                    }
                }
            }
        }
    }

    /**
     * A given purchased flag is stored as is; with both arguments null the current purchases are
     * queried; with only purchases given, the stored value is kept.
     */
    fun checkPurchase(purchased: Boolean?= null, purchases: List<Purchase>?= null) {
        viewModelScope.launch {
            if(purchased!= null){
                AppPreferences.isPremiumSubscribed = purchased
            }
            else if(purchases== null){
                (Haki.billing as BillingManager).getPurchases().let {
                    val purchased = it.isNotEmpty() && it.map { it.purchaseState }.contains(1)
                    AppPreferences.isPremiumSubscribed = purchased
                }
            }
            _purchased.emit(
                AppPreferences.isPremiumSubscribed == true
            )
            // Ads are enabled only for users not recorded as subscribed whose countSessionPremium
            // is -1, so a subscribed user always gets false.
            Haki.adManager.enabledState.value = (AppPreferences.isPremiumSubscribed != true && AppPreferences.countSessionPremium ==-1)
        }

    }

    /** The user closed the discount banner (or took the offer): it is not shown again. */
    fun disableReMarketing() {
        AppPreferences.show_re_marketing = 2
    }

    /** A purchase went through: the discount offer is withdrawn. */
    fun clearDiscountAfterPurchase() {
        _discount.value = Pair(null, "")
    }

}
