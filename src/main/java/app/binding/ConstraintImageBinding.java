package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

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

    @NonNull
    public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_onboarding_new, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ConstraintImageBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.ivImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }
        return new ConstraintImageBinding((ConstraintLayout) rootView, imageView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
