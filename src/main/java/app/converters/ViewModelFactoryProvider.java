/*
 * Collects the two values a view-model component needs, the saved-state handle and the view-model
 * lifecycle, through chained setters, and then builds the component. Each setter rejects null at
 * once, and build refuses to run until both have been set. The setters may come in either order,
 * but both must come before build. The two parent components given at construction go to every
 * component the builder builds.
 */
package app.converters;

import androidx.lifecycle.SavedStateHandle;

import com.example.dr1_draw_sketch.ApplicationComponentImpl;
import com.example.dr1_draw_sketch.SingletonComponentImpl;
import com.example.dr1_draw_sketch.ViewModelComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the view-model component that the view-model factory uses for each view model it
 * creates: it takes the saved-state handle and the view model's lifecycle, then builds a
 * ViewModelComponentImpl over the two parent components.
 */
public final class ViewModelFactoryProvider implements ViewModelComponentBuilder {
  public final ApplicationComponentImpl applicationComponentImpl;

  public final SingletonComponentImpl singletonComponentImpl;

  /**
   * Stays null until its setter runs; build checks it before creating anything.
   */
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelFactoryProvider(ApplicationComponentImpl applicationComponentImpl,
      SingletonComponentImpl singletonComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
    this.singletonComponentImpl = singletonComponentImpl;
  }

  @Override
  public ViewModelFactoryProvider savedStateHandle(SavedStateHandle handle) {
    // checkNotNull throws NullPointerException for a null handle, so a null never reaches the
    // field.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelFactoryProvider viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    // Returns this builder, like the other setter, so the calls can be chained before build.
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Both requirements are checked before the component is created; a missing one throws
    // IllegalStateException naming its class.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(applicationComponentImpl, singletonComponentImpl);
  }
}
