package com.example.dr1_draw_sketch;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.ActivityMainBinding;

import com.example.dr1_draw_sketch.setup.AppPreferences;

public final class ReMarketingCloseListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReMarketingCloseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewBinding viewBinding = activity.getBinding();
        View closeView = ((ActivityMainBinding) viewBinding).llReMarketing.btnRemove;
        closeView.setVisibility(View.GONE);
        ((ActivityMainBinding) viewBinding).llReMarketing.getRoot().setVisibility(View.GONE);
        // Storing 2 fails the check for 1 in DestinationChangeListener, so later destination
        // changes no longer show the banner. The close button and the banner root are both hidden here.
        AppPreferences.INSTANCE.setShow_re_marketing(2);
    }
}
