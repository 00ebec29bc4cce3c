/*
 * Serves as the base of CategoryFilterDialogFragment and connects it to Hilt. Attaching builds a
 * context wrapper once and then performs a single step that casts the lazily created fragment
 * component to CategoryFilterEntryPoint. Afterwards getContext and onGetLayoutInflater both work
 * with that wrapper, and view-model creation goes through Hilt's factory placed over the default
 * one.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCategoryFilterDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and reused afterwards; getContext hands this out instead of the
     * host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix; when true, the wrapper is still returned by getContext
     * after detach.
     */
    public boolean contextInjected;
    /**
     * Volatile, so the double-checked lock never exposes a manager that another thread has only
     * half built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the entry-point step to once per instance when both attach overloads are called.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Placed after super.onAttach because the wrapper needs a non-null super.getContext().
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no injection members.
            CategoryFilterEntryPoint entryPoint = (CategoryFilterEntryPoint) generatedComponent();
            CategoryFilterDialogFragment dialog = (CategoryFilterDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if this dialog was attached before and its wrapper leads to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CategoryFilterEntryPoint entryPoint = (CategoryFilterEntryPoint) generatedComponent();
            CategoryFilterDialogFragment dialog = (CategoryFilterDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops a racing thread from replacing a manager
                // already made.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context, as after detach, this gives null unless contextInjected is true.
        if (super.getContext() == null && !this.contextInjected) {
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
        // Views inflated by this clone see the wrapped context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
