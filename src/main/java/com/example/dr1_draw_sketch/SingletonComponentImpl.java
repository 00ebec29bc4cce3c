/*
 * Acts as the activity-retained component, made by ApplicationComponentImpl's retained builder. It
 * builds ActivityComponentImpl instances over the application component and itself. It lazily
 * holds one RetainedLifecycleImpl: DoubleCheck calls ComponentBuilderProvider only on the first
 * get, so later getActivityRetainedLifecycle calls on the same instance return that same
 * lifecycle.
 */
package com.example.dr1_draw_sketch;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SingletonComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  public final SingletonComponentImpl selfComponent = this;

  public final ApplicationComponentImpl applicationComponent;

  public Provider<Object> componentBuilderProvider;

  public SingletonComponentImpl(ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize();
  }

  private void initialize() {
    this.componentBuilderProvider = DoubleCheck.provider(new ComponentBuilderProvider());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast holds because the provider's only source is ComponentBuilderProvider, which returns
    // a RetainedLifecycleImpl, and that Hilt class implements ActivityRetainedLifecycle.
    return (ActivityRetainedLifecycle) componentBuilderProvider.get();
  }

  /**
   * Builds an ActivityComponentImpl over the application component and this one.
   */
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // The activity passed in is not kept, and each build returns a new ActivityComponentImpl.
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityComponentImpl(applicationComponent, SingletonComponentImpl.this);
      }
    };
  }
}
