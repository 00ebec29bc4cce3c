/*
 * Base for the app's activities. In onCreate it initialises analytics, builds the binding from the
 * factory, lets the subclass configure its views and then shows the binding's root. The binding
 * lives from onCreate to onDestroy, and reading it outside that span throws. Subclasses also get
 * analytics logging and a purchase watcher that they start with startBilling and observe through
 * purchaseSucceedLiveData.
 */
package com.example.dr1_draw_sketch.base

import analytics.AnalyticsLogger
import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.Purchase
import dev.norletor.haki.Haki
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null

    /**
     * The getter's checkNotNull throws IllegalStateException when there is no binding: before
     * onCreate, after onDestroy, or when the factory is null.
     */
    val binding: VB
        get() = checkNotNull(_binding)

    /**
     * The binding factory, usually `XBinding::inflate`. An activity that sets its own content view
     * leaves it null, and then gets no binding.
     */
    open val inflate: ((LayoutInflater) -> VB)?
        get() = createBinding()

    /** The binding factory under its other spelling; [inflate] reads it unless overridden. */
    open fun createBinding(): ((LayoutInflater) -> VB)? = null

    /** Set when a purchase made after [startBilling] went through. */
    val purchaseSucceedLiveData = MutableLiveData<Boolean>()

    /** Set once the user owns premium. */
    val proPurchasedLiveData = MutableLiveData<Boolean>()

    /** The offer to show on the premium screen. */
    val premiumOfferLiveData = MutableLiveData<Any?>()

    /**
     * Guards startBilling so that only one watcher runs per activity instance.
     */
    private var billingStarted = false

    open fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised before the binding, so setupViews can already log events.
        AnalyticsProvider.init(this)
        // With no factory, onCreate returns after analytics, skipping setupViews and
        // setContentView; the subclass then sets its own content.
        val factory = inflate ?: return
        // The binding exists before setupViews, so subclasses can use it there.
        _binding = factory(layoutInflater)
        setupViews()
        // The content view is set after setupViews, so views are configured before they are shown.
        setContentView(binding.root)
    }

    /** Logs an analytics event; [event] is its name (a string or an event-name constant). */
    fun logEvent(event: Any, params: Bundle) {
        // toString of an enum constant is its name, so EventKey and PredefinedAnalyticsEventKey
        // values are logged under their exact spelling.
        AnalyticsLogger.logEvent(event.toString(), params)
    }

    /**
     * Watches the purchases from now on: each time the activity comes back to the front (as it
     * does when the store's purchase screen closes), a purchased item sets [purchaseSucceedLiveData].
     */
    fun startBilling() {
        // A second call returns here instead of launching another watcher.
        if (billingStarted) return
        billingStarted = true
        lifecycleScope.launch {
            // repeatOnLifecycle reruns the block on every resume and cancels it on pause, so
            // purchases are checked once each time the activity returns to the front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val purchased = Haki.billing.getPurchases()
                    .any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                // Only true is ever set; a check that finds no purchase leaves the last value
                // alone, and lifecycleScope runs on the main thread, so setting value directly is
                // allowed.
                if (purchased) purchaseSucceedLiveData.value = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Final, so subclasses cannot override onStop.
     */
    final override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After destroy, any read of the binding throws instead of reaching destroyed views.
        _binding = null
    }
}
