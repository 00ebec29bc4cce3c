/*
 * Sets up Hilt for an onboarding activity. It lazily creates one ActivityComponentManager, exposes
 * that manager's component, and builds default ViewModels through Hilt's activity factory.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.ActivityContextListener;
import com.example.dr1_draw_sketch.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OnBoardingBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public OnBoardingBaseActivity() {
        Object obj = new Object();
        this.componentLock = obj;
        this.componentManager = null;
        this.injected = false;
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field lets concurrent first callers share a
        // single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so both Hilt ViewModels and plain ones are created
        // through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
