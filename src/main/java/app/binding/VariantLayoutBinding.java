/*
 * View binding for a ConstraintLayout root with three constructors. Each constructor picks a
 * different subset of its arguments for the five shared fields and stamps a distinct variant of 3,
 * 2 or 0. The fields are typed View or TextView, so callers need variant to know which concrete
 * widget each field holds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class VariantLayoutBinding implements ViewBinding {

    public final  int           variant;
    public final  ConstraintLayout root;
    public final  View          animationView;
    public final  TextView      actionText;
    public final  View          iconView;
    public final  TextView      titleText;
    public final  View          contentLayout;

    /**
     * Variant 3: titleText and actionText are the two AppCompatButtons, iconView is ivAnimation,
     * animationView is tvDes and contentLayout is tvTitle2.
     */
    public VariantLayoutBinding(ConstraintLayout root, AppCompatButton btRequestAsset,
                                AppCompatButton btApplyNow, ImageView ivApply, ImageView ivAnimation, AppCompatTextView tvTitle,
                                AppCompatTextView tvDes, AppCompatTextView tvTitle2) {
        variant = 3;
        this.root = root;
        titleText = btRequestAsset;
        actionText = btApplyNow;
        iconView = ivAnimation;
        animationView = tvDes;
        contentLayout = tvTitle2;
    }

    /**
     * Variant 2: animationView is the LottieAnimationView, contentLayout is the layoutApply
     * LinearLayout and iconView is the tvUpload TextView.
     */
    public VariantLayoutBinding(ConstraintLayout root, ImageView ivImage, LinearLayout layoutApply,
                                LottieAnimationView progressBar, TextView tvStatusDes, TextView tvRatio, TextView tvImg2Vec, TextView tvUpload) {
        variant = 2;

        this.root = root;
        contentLayout = layoutApply;
        animationView = progressBar;
        titleText = tvStatusDes;
        actionText = tvRatio;
        iconView = tvUpload;
    }

    /**
     * Variant 0: contentLayout is the btEdit LinearLayout, iconView is the ivDownload ImageView
     * and actionText is tvEdit.
     */
    public VariantLayoutBinding(ConstraintLayout root, ImageView ivImg, TextView tvNumber, ImageView ivDownload,
                                LottieAnimationView progressBar, LinearLayout btEdit, TextView tvEdit, TextView tvMoreImg2Vec) {
        variant = 0;

        this.root = root;
        titleText = tvNumber;
        iconView = ivDownload;
        animationView = progressBar;
        contentLayout = btEdit;
        actionText = tvEdit;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Every branch returns root, so the result is the same for any variant.
        return switch (variant) {
            case 0 -> root;
            case 1, 2 -> root;
            default -> root;
        };
    }
}
