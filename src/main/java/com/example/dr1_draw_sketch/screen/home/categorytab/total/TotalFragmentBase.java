/*
 * Gives the Total tab fragment its Hilt component and a component-wrapped context. initInjection
 * wraps the host context at most once into componentContext, and both onAttach overloads run it
 * before fetching the component on the first attach; generatedComponent creates its
 * FragmentComponentManager lazily. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route context, inflation and ViewModel creation through Hilt.
 * Subclasses must be TotalFragment, since onAttach casts to it.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.base.BaseFragment2;
import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.SecondaryViewModel;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.internal.Preconditions;

public abstract class TotalFragmentBase<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM, MVM> implements GeneratedComponentManager<Object> {
    // Synchronization for singleton component manager
    public final Object componentLock = new Object();

    // Singleton component manager for [#generatedComponent()]
    public volatile FragmentComponentManager componentManager = null;

    // Whether onAttach has been called
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        // The injected flag limits the component fetch to the first attach, even when onAttach
        // runs again later; a null component makes getClass throw NullPointerException.
        if (!injected) {
            injected = true;
            TotalFragmentComponent component = (TotalFragmentComponent) generatedComponent();
            TotalFragment fragment = (TotalFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity the wrapper was built for with the new one; any other activity
        // fails with IllegalStateException, since componentContext stays bound to the first host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
        if (!injected) {
            injected = true;
            TotalFragmentComponent component = (TotalFragmentComponent) generatedComponent();
            TotalFragment fragment = (TotalFragment) this;
            component.getClass();
        }
    }

    /** Lazily creates the component manager and returns its component. */
    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists; the second, under
        // componentLock, stops two threads both creating one, and volatile publishes the result.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    // Wraps the parent context once, on first use.
    public final void initInjection() {
        // Runs once: later calls keep the first wrapper even if the host context has changed.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            // Stores Hilt's flag read from the host context; getContext returns null with no host
            // only while this is false.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Null until initInjection first runs; afterwards getContext returns this same wrapper.
     */
    public ContextWrapper componentContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before any injection contextInjected is false, so a call with no host returns null
        // instead of wrapping a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initInjection();
        return componentContext;
    }

    public boolean contextInjected;
}
