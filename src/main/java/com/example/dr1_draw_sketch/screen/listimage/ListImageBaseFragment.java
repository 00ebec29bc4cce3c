/*
 * Sets up Hilt for an image-list fragment. It lazily builds one FragmentComponentManager, wraps
 * the fragment's context and layout inflater with that component, and sends default ViewModel
 * creation through Hilt's fragment factory. On first attach, through either onAttach overload, it
 * fetches the generated component as a ListImageEntryPoint and casts itself to ListImageFragment;
 * no fields are assigned there. getContext returns the wrapper only after ensureContextWrapper has
 * run, and both onAttach overloads and getContext itself call it.
 */
package com.example.dr1_draw_sketch.screen.listimage;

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
import dagger.hilt.internal.Preconditions;

public abstract class ListImageBaseFragment<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM, MVM> implements GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix; when true, getContext still returns the wrapper after the
     * base context is gone.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile and paired with componentLock, so concurrent first calls to generatedComponent
     * create only one manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    /**
     * Guards the one-time attach step so it runs once even if both onAttach overloads are called.
     */
    public boolean injected2 = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected2) {
            return;
        }
        this.injected2 = true;
        ListImageEntryPoint listImageEntryPoint = (ListImageEntryPoint) generatedComponent();
        ListImageFragment listImageFragment = (ListImageFragment) this;
        // The casts above fail with ClassCastException if the component or this fragment is of
        // another type.
        listImageEntryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity fails here, since its existing wrapper
        // still points at the first one.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected2) {
            return;
        }
        this.injected2 = true;
        ListImageEntryPoint listImageEntryPoint = (ListImageEntryPoint) generatedComponent();
        ListImageFragment listImageFragment = (ListImageFragment) this;
        listImageEntryPoint.getClass();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the base context null and the flag false this returns null, as for a detached
        // fragment; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses the Hilt wrapper, so views inflated for this fragment see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
