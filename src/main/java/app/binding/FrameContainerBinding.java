/*
 * Abstract data-binding base that keeps only one FrameLayout of its layout, under the name
 * containerFrame, and tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public FrameContainerBinding(Object _bindingComponent, View _root
        ,FrameLayout adsContainer
    ) {
        super(_bindingComponent, _root, 0);
        this.containerFrame = adsContainer;
    }
    @NonNull
    public final FrameLayout containerFrame;
}
