/*
 * Gives the draw-sketch fragment its Hilt wiring: a component manager created on first use, a
 * context wrapper cached by ensureContext and returned from getContext, a wrapped inflater and
 * Hilt's view-model factory. Each onAttach overload builds the wrapper before a one-time step that
 * fetches the component and null-checks it, and this step assigns no fields. onAttach(Activity)
 * additionally requires any repeat attach to come from the same activity.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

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

public abstract class DrawSketchFragmentBase<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM, MVM> implements GeneratedComponentManager<Object> {
   /**
    * Volatile, so a thread that skips the lock in generatedComponent still sees a completely built
    * manager.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public ContextWrapper componentManager;
   public boolean disableGetContext;
   public final Object componentLock = new Object();
   /**
    * Set before the component is fetched, so the injection step runs for only the first onAttach
    * call on this instance.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         DrawSketchEntryPoint entryPoint = (DrawSketchEntryPoint) generatedComponent();
         // Fails with ClassCastException unless the concrete subclass is DrawSketchFragment.
         DrawSketchFragment fragment = (DrawSketchFragment) this;
         // null check of the generated injector
         entryPoint.getClass();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentManager;
      boolean sameActivity;
      // With no wrapper yet, the check passes. Once a wrapper exists, attaching to a different
      // activity makes checkState throw.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         DrawSketchEntryPoint entryPoint = (DrawSketchEntryPoint) generatedComponent();
         DrawSketchFragment fragment = (DrawSketchFragment) this;
         // null check of the generated injector
         entryPoint.getClass();
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: componentLock is taken only while the manager is still null, and
      // the second check keeps creation to a single manager.
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // When the fragment has no context and the Hilt flag is not disabled, this returns null;
      // otherwise it returns the cached wrapper, which may belong to an earlier attach.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.ensureContext();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets ViewModelProvider build Hilt-injected view models, falling back to the default
      // factory for other types.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContext() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
         // Read from the raw fragment context, and only when the wrapper is first created.
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater's wrapped context lets inflated views reach this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
