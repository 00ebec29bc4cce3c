package com.example.dr1_draw_sketch.screen.draw.drawpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.base.BaseFragment2;
import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.SecondaryViewModel;

import g7.d_2;

import h7.h_2;
import h7.k_2;

import t4.n0_2;

/**
 * Base for DrawPaperFragment only. onAttach casts this to DrawPaperFragment, so another subclass
 * fails on its first attach.
 */
public abstract class DrawPaperFragmentBase<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM, MVM> implements j7.b_2 {
   public volatile h_2 generatedComponentManager;
   public k_2 componentManager;
   public boolean disableGetContext;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * Both attach overloads can run for one attach. The injected flag lets only the first do the
    * injector lookup.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         DrawPaperEntryPoint entryPoint = (DrawPaperEntryPoint) a();
         DrawPaperFragment fragment = (DrawPaperFragment) this;
         // null check of the generated injector
         entryPoint.getClass();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      k_2 context = this.componentManager;
      boolean sameActivity;
      // The check gets true when no wrapper exists yet, or when the existing wrapper was made for
      // this same activity.
      if (context != null && h_2.c(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      n0_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      if (!this.injected) {
         this.injected = true;
         DrawPaperEntryPoint entryPoint = (DrawPaperEntryPoint) a();
         DrawPaperFragment fragment = (DrawPaperFragment) this;
         // null check of the generated injector
         entryPoint.getClass();
      }

   }

   @Override
   public final Object a() {
      // Double-checked creation. Volatile lets a thread that skips the lock see a fully built
      // manager.
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new h_2(this);
            }
         }
      }

      return this.generatedComponentManager.a();
   }

   @Override
   public final Context getContext() {
      // Null only when the host context is gone and disableGetContext is false. Otherwise the
      // wrapper is returned, even after detach.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.ensureContext();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return d_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContext() {
      // The wrapper and flag are set together, once. Later attaches keep the first values.
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new k_2(context, this);
         this.disableGetContext = t.a.I(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(new k_2(inflater, this));
   }
}
