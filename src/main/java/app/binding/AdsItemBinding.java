/*
 * Abstract binding for item_ads that exposes its FrameLayout as adsContainer; AdsBinding in this
 * package extends it. The static inflate methods build it through the library's default binding
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class AdsItemBinding extends ViewDataBinding {
    public final FrameLayout adsContainer;

    public AdsItemBinding(Object obj, View view, FrameLayout frameLayout) {
        // The 0 tells ViewDataBinding there are no observable fields to track, which matches
        // AdsBinding returning false from onFieldChange.
        super(obj, view, 0);
        this.adsContainer = frameLayout;
    }

    public static AdsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // This two-argument form always passes attachToParent false, so the returned root is not
        // added to viewGroup.
        return (AdsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_ads, viewGroup, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_ads with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static AdsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.<AdsItemBinding>inflateInternal(inflater, R.layout.item_ads, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
