package com.example.dr1_draw_sketch.screen.splash;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.ActivityContextListener;
import com.example.dr1_draw_sketch.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for the splash activity: its listener (id 2) sets the activity's @Inject fields once the
 * context is available, before onCreate's own code runs.
 */
public abstract class InjectableSplashActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectableSplashActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
