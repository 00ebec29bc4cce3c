/*
 * Click handler for one premium plan item. It logs an analytics event for the plan, then asks the
 * fragment's PremiumVM to buy the given product and offer from the hosting activity. The product,
 * offer and plan type are fixed when the listener is built.
 */
package com.example.dr1_draw_sketch.screen.premium;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dev.norletor.haki.Haki;
import dev.norletor.haki.billing.BillingOffer;
import dev.norletor.haki.billing.BillingProduct;

public final class PremiumPlanClickListener implements View.OnClickListener {
    public final BillingProduct product;
    public final BillingOffer offer;
    public final int planType;
    public final PremiumFragment fragment;

    public PremiumPlanClickListener(PremiumFragment premiumFragment, BillingProduct billingProduct, BillingOffer billingOffer, int planType) {
        this.planType = planType;
        this.fragment = premiumFragment;
        this.product = billingProduct;
        this.offer = billingOffer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int planType = this.planType;
        BillingOffer offer = this.offer;
        BillingProduct product = this.product;
        PremiumFragment premiumFragment = this.fragment;
        // planType 0 takes the weekly branch. Any other value, such as 1 or -1, falls into the
        // monthly branch, so both branches send the same purchase and differ only in the event
        // name and tracking object.
        switch (planType) {
            case 0: {
                // Weekly plan
                Haki.event("scPremium_Weekly_Item_CLICK")
                        .tracking(new PremiumFragment$addItemPremium$1$1$1(product));
                PremiumVM premiumVM = (PremiumVM) premiumFragment.premiumVM$delegate.getValue();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                FragmentActivity activity = premiumFragment.requireActivity();
                premiumVM.purchase(activity, product, offer);
                return;
            }
            default: {
                // Monthly plan
                Haki.event("scPremium_Monthly_Item_CLICK")
                        .tracking(new PremiumFragment$addItemPremium$1$2$1(product));
                PremiumVM premiumVM = (PremiumVM) premiumFragment.premiumVM$delegate.getValue();
                FragmentActivity activity = premiumFragment.requireActivity();
                premiumVM.purchase(activity, product, offer);
                return;
            }
        }
    }
}
