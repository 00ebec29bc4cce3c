/*
 * Base for activities that take part in Hilt injection. It registers the injection listener with
 * id 0, builds the activity component manager on first demand, and routes default view-model
 * creation through Hilt's activity factory.
 */
package com.example.dr1_draw_sketch;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 0));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
