/*
 * Handles a tap on a purchase option shown by MainActivity. On each click it first hides the root
 * view of the llReMarketing part of the activity's binding. It then passes the BillingProduct held
 * in its pair to the activity's view model to start buying. Last, it writes 2 to the
 * show_re_marketing preference.
 */
package com.example.dr1_draw_sketch;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.ActivityMainBinding;


import com.example.dr1_draw_sketch.constant.ShowReMarketing;
import com.example.dr1_draw_sketch.setup.AppPreferences;

import dev.norletor.haki.billing.BillingProduct;

import kotlin.Pair;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {

    public final  MainActivity activity;
    /**
     * Only the second element is read, and it must be a non-null BillingProduct, or the click
     * fails at the null check or the cast.
     */
    public final Pair purchaseItem;

    public PurchaseClickListener(MainActivity activity, Pair purchaseItem) {
        this.activity = activity;
        this.purchaseItem = purchaseItem;
    }

    // Hides the upgrade panel, starts the purchase and stores the re-marketing state.
    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        ViewBinding binding = activity.getBinding();
        // The binding is null before BaseActivity.onCreate builds it and after onDestroy clears
        // it, so a click outside that window fails here.
        Intrinsics.checkNotNull(binding);
        View upgradeRoot = ((ActivityMainBinding) binding).llReMarketing.rootView;
        Intrinsics.checkNotNullExpressionValue(upgradeRoot, "getRoot(...)");
        upgradeRoot.setVisibility(View.GONE);
        int defaultValue = MainActivity.DEFAULT_VALUE;
        MainVM viewModel = activity.getViewModel();
        Object item = purchaseItem.getSecond();
        Intrinsics.checkNotNull(item);
        BillingProduct product = (BillingProduct) item;
        // The third argument is passed as null. The product comes from the second element of the
        // pair.
        viewModel.purchase(activity, product, null);
        AppPreferences preferences = AppPreferences.INSTANCE;
        ShowReMarketing[] marketings = ShowReMarketing.values();
        Integer value = 2;
        // This runs only after purchase returns, so if purchase throws, the preference is left
        // unchanged.
        preferences.setShow_re_marketing(value);
    }

}
