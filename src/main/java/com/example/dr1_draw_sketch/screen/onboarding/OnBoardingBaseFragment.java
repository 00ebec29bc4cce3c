/*
 * Sets up Hilt for an onboarding fragment. A lazily built FragmentComponentManager supplies the
 * component, the fragment's context and layout inflater are wrapped with it, and ViewModels come
 * from Hilt's fragment factory. Either onAttach overload wraps the context and then calls inject,
 * which fills the subclass's fields from the application component once per instance. getContext
 * depends on ensureContextWrapper having run and calls it itself when needed.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.ApplicationComponentImpl;
import com.example.dr1_draw_sketch.FragmentComponentImpl;
import com.example.dr1_draw_sketch.data.repository.DrawRepository;
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for OnboardingLastFragment. On first attach it injects drawRepository from the application
 * component.
 */
public abstract class OnBoardingBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even once
     * the base context is null.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager = null;
    /**
     * Makes inject a one-time step, so a second attach or a call through both overloads injects
     * nothing more.
     */
    public boolean injected2 = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Checks that an existing wrapper still belongs to the activity now attaching; a different
        // activity throws IllegalStateException.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Built under componentLock with a second null check, so two threads racing
                    // here still share one manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected2) {
            return;
        }
        this.injected2 = true;
        // Both casts succeed only when the component is a FragmentComponentImpl and this instance
        // is an OnboardingLastFragment; otherwise they throw ClassCastException.
        OnBoardingComponentHolder componentHolder = (OnBoardingComponentHolder) generatedComponent();
        OnboardingLastFragment fragment = (OnboardingLastFragment) this;
        ApplicationComponentImpl applicationComponent = ((FragmentComponentImpl) componentHolder).applicationComponent;
        // drawRepository comes from the application component's preferenceProvider, so the
        // fragment gets whatever instance that provider returns.
        fragment.drawRepository = (DrawRepository) applicationComponent.preferenceProvider.get();
        RemoteRepositoryImpl remoteRepositoryImpl = (RemoteRepositoryImpl) applicationComponent.databaseProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, with the flag false, this returns null; in every other case the wrapper
        // is built if missing and returned.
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

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
