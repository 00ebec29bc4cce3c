/*
 * Supplies CartoonFragment with a lazily built Hilt fragment component, a component-aware context
 * and inflater, and a view-model factory from DefaultViewModelFactories. Attachment goes through
 * ensureComponentContext, which wraps the base context at most once and records isTablet, then
 * through generatedComponent, which creates the FragmentComponentManager under componentLock on
 * first use. getContext and onGetLayoutInflater expose the wrapper to the rest of the fragment.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon;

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

/**
 * Base class for CartoonFragment. It builds its component lazily and gives this fragment a wrapped
 * ContextWrapper context and inflater.
 */
public abstract class HiltCartoonFragment<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM, MVM> implements GeneratedComponentManager<Object> {
  /**
   * Written only inside the synchronized block; volatile makes that write visible to the unlocked
   * null check.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean isTablet;

  public ContextWrapper componentContext;

  /**
   * Set by whichever onAttach overload runs first, and the other then skips the component fetch,
   * since AndroidX can call onAttach(Activity) from within onAttach(Context).
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts confirm the component and fragment types.
      CartoonFragmentInjector injector = (CartoonFragmentInjector) generatedComponent();
      CartoonFragment fragment = (CartoonFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureComponentContext, so a wrapper left from an earlier attach is what gets
    // compared with the new activity.
    ContextWrapper componentContext = this.componentContext;
    // Passes only when no componentContext exists yet or FragmentComponentManager.findActivity of it is this same activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      CartoonFragmentInjector injector = (CartoonFragmentInjector) generatedComponent();
      CartoonFragment fragment = (CartoonFragment) this;
    }
  }

  @Override
  public final Object generatedComponent() {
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
  public final Context getContext() {
    if (super.getContext() == null && !isTablet) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from super is handed in so Hilt can fall back to it for view models it does not
    // provide itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    // Only the first call builds the wrapper; later calls keep it even if the base context has
    // since changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isTablet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
