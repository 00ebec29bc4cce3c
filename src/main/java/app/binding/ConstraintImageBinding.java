package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no rebind logic. It only holds the two views given to the constructor.
 */
public final class ConstraintImageBinding implements ViewBinding {

    /**
     * The root {@link ConstraintLayout} of this binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The {@link ImageView} within the {@link ConstraintLayout}.
     * This is the actual image view being bound.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Constructor to initialize the binding with the root layout and the ImageView.
     *
     * @param rootLayout The root ConstraintLayout.
     * @param imageView  The ImageView within the ConstraintLayout.
     */
    public ConstraintImageBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ImageView imageView) {
        // Both fields are final, so a binding keeps the same views for its whole life. A fresh
        // inflation needs a new binding.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root ConstraintLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
