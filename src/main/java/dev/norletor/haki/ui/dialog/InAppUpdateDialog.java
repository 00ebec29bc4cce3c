/*
 * Shows a non-cancelable prompt with a feature text, a version text and two buttons, then reports
 * through a callback whether the update button closed it. onCreate inflates the layout, checks
 * every required child view, builds the binding and tracks a view event. onAttachedToWindow then
 * sizes the window, makes the dialog non-cancelable, fills the texts and wires both buttons. The
 * update button sets updateClicked before dismissing, and the dismiss listener hands that flag to
 * the callback.
 */
package dev.norletor.haki.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.VariantLayoutBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import dev.norletor.haki.Haki;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class InAppUpdateDialog extends Dialog {
    /**
     * Stays null until onCreate succeeds; onAttachedToWindow relies on it being set by then.
     */
    public VariantLayoutBinding binding;
    public final String feature;
    /**
     * Receives true when the update button closed the dialog and false for any other dismissal.
     */
    public final Function1<? super Boolean, Unit> onDismissCallback;
    /**
     * Written by the update button's listener and read by the dismiss listener, so it must be set
     * before dismiss runs.
     */
    public boolean updateClicked;
    public final String version;

    public InAppUpdateDialog(String str, String str2, ComponentActivity componentActivity, Function1<? super Boolean, Unit> albumClickListener) {
        super(componentActivity, R.style.Haki_Dialog_LoadingAd);
        Intrinsics.checkNotNullParameter(str, "feature");
        Intrinsics.checkNotNullParameter(str2, "version");
        Intrinsics.checkNotNullParameter(componentActivity, "activity");
        this.feature = str;
        this.version = str2;
        this.onDismissCallback = albumClickListener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full window width, height fitted to the
            // content.
            window.setLayout(-1, -2);
        }
        setOnDismissListener(new UpdateDismissListener(this));
        // Back presses and taps outside no longer close the dialog, leaving that to the buttons.
        setCancelable(false);
        VariantLayoutBinding variantLayoutBinding = this.binding;
        if (variantLayoutBinding != null) {
            ((AppCompatTextView) variantLayoutBinding.animationView).setText(this.feature);
            VariantLayoutBinding variantLayoutBinding2 = this.binding;
            if (variantLayoutBinding2 != null) {
                ((AppCompatTextView) variantLayoutBinding2.contentLayout).setText(this.version);
                VariantLayoutBinding variantLayoutBinding3 = this.binding;
                if (variantLayoutBinding3 != null) {
                    ((AppCompatButton) variantLayoutBinding3.actionText).setOnClickListener(new UpdateButtonClickListener(this, 0));
                    VariantLayoutBinding variantLayoutBinding4 = this.binding;
                    if (variantLayoutBinding4 != null) {
                        ((AppCompatButton) variantLayoutBinding4.titleText).setOnClickListener(new UpdateButtonClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when binding is null, meaning onCreate has not filled it.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_in_app_update, (ViewGroup) null, false);
        // viewId moves forward before each lookup, so the exception below names the first missing
        // view; with btnSubmit absent the message names btnSubmit.
        int viewId = R.id.btnLater;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btnLater);
        if (appCompatButton != null) {
            viewId = R.id.btnSubmit;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btnSubmit);
            if (appCompatButton2 != null) {
                viewId = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                if (imageView != null) {
                    viewId = R.id.img;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img);
                    if (imageView2 != null) {
                        viewId = R.id.title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (appCompatTextView != null) {
                            viewId = R.id.tvFeature;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvFeature);
                            if (appCompatTextView2 != null) {
                                viewId = R.id.tv_version;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_version);
                                if (appCompatTextView3 != null) {
                                    this.binding = new VariantLayoutBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, imageView, imageView2, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                    setContentView((ConstraintLayout) inflate);
                                    // The view event is tracked only after every view was found
                                    // and the content set.
                                    Haki.track("hk_app_update_view");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
