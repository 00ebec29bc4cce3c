package com.example.dr1_draw_sketch.screen.home.categorytab.kpop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.base.BaseFragment2;
import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.SecondaryViewModel;

import compat.GetContextFix;
import inject.ComponentProvider;
import managers.FragmentComponentHolder;
import managers.HiltContextWrapper;
import util.Checks;
import viewmodels.FactoryHelper;

/**
 * Only a KpopFragment may extend this class, because both onAttach overloads cast this to
 * KpopFragment.
 */
public abstract class KpopFragmentBase<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM,MVM> implements ComponentProvider {

  // Synchronization for singleton component manager
  public final Object componentLock = new Object();

  // Singleton component manager for [#generatedComponent()]
  public volatile FragmentComponentHolder componentManager = null;

  // Whether onAttach has been called
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initInjection();
    // Both onAttach overloads can run for one attach, so this flag makes the component lookup run
    // only once.
    if (!injected) {
      injected = true;
      KpopFragmentComponent component = (KpopFragmentComponent) generatedComponent();
      KpopFragment fragment = (KpopFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapped context is built once and keeps the first activity, so attaching again to a
    // different activity fails here.
    Checks.checkState(componentContext == null || FragmentComponentHolder.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initInjection();
    if (!injected) {
      injected = true;
      KpopFragmentComponent component = (KpopFragmentComponent) generatedComponent();
      KpopFragment fragment = (KpopFragment) this;
      component.getClass();
    }
  }

  /** Lazily creates the component manager and returns its component. */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets other threads see a fully built holder
    // without taking the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentHolder(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return FactoryHelper.forFragment(this,
        super.getDefaultViewModelProviderFactory());
  }

  // Wraps the parent context once, on first use.
  public final void initInjection() {
    // The wrapper is created once and reused after that, so a later change of parent context is
    // never picked up.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new HiltContextWrapper(parentContext, this);
      contextInjected = GetContextFix.isDisabled(super.getContext());
    }
  }

  public HiltContextWrapper componentContext;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get the wrapped context instead of the plain
    // parent context.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless contextInjected is set; otherwise the wrapper is
    // created on first use.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initInjection();
    return componentContext;
  }

  public boolean contextInjected;
}
