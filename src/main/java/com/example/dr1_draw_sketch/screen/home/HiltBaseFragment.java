/*
 * Gives a fragment base class its Hilt setup: a component manager built on first use, a context
 * wrapper tied to the fragment, and view model and inflater hooks that go through that wrapper. On
 * the first attach, either onAttach overload builds the wrapper, marks the fragment injected and
 * fetches the generated component. The injected flag stops later attaches from doing this again.
 * getContext, onGetLayoutInflater and the view model factory all rely on the wrapper that
 * initContextWrapper creates.
 */
package com.example.dr1_draw_sketch.screen.home;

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

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM, MVM> implements GeneratedComponentManager<Object> {
   /**
    * Built once by initContextWrapper and kept afterwards, so the Activity overload of onAttach
    * can compare the activity behind it with the one now attaching.
    */
   public ContextWrapper contextWrapper;
   /**
    * Declared volatile so that the double-checked creation in generatedComponent makes a fully
    * built manager visible to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the component is fetched, so injection runs at most once even when both onAttach
    * overloads run.
    */
   public boolean injected = false;
   /**
    * Read from the base context when the wrapper is built; when true, getContext keeps returning
    * the wrapper even after the fragment's own context is null.
    */
   public boolean usesHiltContext;

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      boolean wasInjected = this.injected;
      if (!wasInjected) {
         this.injected = true;
         // Injection target is HomeFragment; the entry point has no members to call.
         HomeEntryPoint entryPoint = (HomeEntryPoint)this.generatedComponent();
         // This cast runs on first attach, so any concrete subclass must be a HomeFragment.
         HomeFragment fragment = (HomeFragment)this;
         entryPoint.getClass();
      }
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper that is still null passes this check. Otherwise the wrapper's activity must be
      // the activity now attaching, so reusing the instance with a new activity fails the
      // precondition.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      boolean wasInjected = this.injected;
      if (!wasInjected) {
         this.injected = true;
         HomeEntryPoint entryPoint = (HomeEntryPoint)this.generatedComponent();
         HomeFragment fragment = (HomeFragment)this;
         entryPoint.getClass();
      }
   }

   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // Double-checked locking: the lock is taken only while the manager is null, and the inner
         // check stops two threads from each creating a manager.
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final Context getContext() {
      // Before attach the fragment's own context is null, so null is returned unless
      // usesHiltContext keeps the wrapper in use.
      if (super.getContext() != null || this.usesHiltContext) {
         this.initContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that Hilt can supply view models, while other view models
      // still fall back to the default factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Needs the base context that attach sets; once the wrapper exists, later calls keep it
         // unchanged.
         Context baseContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater around the Hilt wrapper gives views inflated by this fragment the
      // same wrapped context.
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      return inflater.cloneInContext(wrapper);
   }
}
