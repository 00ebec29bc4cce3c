/*
 * View binding that wraps a caller-supplied FrameLayout and returns that same instance as its
 * root; it performs no view lookup itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public FrameBinding(@NonNull final FrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
