package com.example.dr1_draw_sketch;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements j7.b_2 {
  public volatile h7.b_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Registers the listener with id 0, so injection happens once the activity has a context.
   */
  public InjectableActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 0));
  }

  @Override
  public final Object a() {
    // Double-checked locking: the volatile field plus the lock ensure the component manager is
    // built at most once, even across threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new h7.b_2(this);
        }
      }
    }
    return componentManager.a();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g7.d_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
