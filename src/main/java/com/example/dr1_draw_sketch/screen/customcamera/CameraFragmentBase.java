package com.example.dr1_draw_sketch.screen.customcamera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.o_2;
import com.bumptech.glide.m_2;
import com.example.dr1_draw_sketch.ApplicationComponentImpl;
import com.example.dr1_draw_sketch.FragmentComponentImpl;
import com.example.dr1_draw_sketch.base.BaseFragment2;
import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.SecondaryViewModel;

import g0.i_2;

import g7.d_2;

import h7.h_2;
import h7.k_2;

import t4.n0_2;

/**
 * Base for CameraFragment only. injectFragment casts this to CameraFragment, so any other subclass
 * fails on its first attach.
 */
public abstract class CameraFragmentBase<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM, MVM> implements j7.b_2 {
   public volatile h_2 generatedComponentManager;
   public k_2 componentManager;
   public boolean disableGetContext;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * Both attach overloads can run for one attach. The injected flag lets only the first one do
    * the injection.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectFragment();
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
      this.injectFragment();
   }

   @Override
   public final Object a() {
      // Double-checked creation. The field is volatile so a thread that skips the lock still sees
      // a fully built manager.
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
      // This returns null only when the host context is gone and disableGetContext is false.
      // Otherwise it returns the wrapper, even after detach.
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
      // The wrapper and disableGetContext are set together, once. Later attaches keep the first
      // values.
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new k_2(context, this);
         this.disableGetContext = t.a.I(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         // The flag is set before the lookup, so a failure here is not retried on a later attach.
         this.injected = true;
         CameraEntryPoint entryPoint = (CameraEntryPoint) a();
         CameraFragment fragment = (CameraFragment) this;
         ApplicationComponentImpl applicationComponent = ((FragmentComponentImpl) entryPoint).applicationComponent;
         Context applicationContext = applicationComponent.applicationContextModule.a;
         t.a.o(applicationContext);
         // getClass dereferences appModule, so a null module fails here.
         applicationComponent.appModule.getClass();
         // Glide request manager that decodes images as ARGB_8888
         m_2 requestManager = com.bumptech.glide.b_2.b(applicationContext).c(applicationContext);
         com.bumptech.glide.request.a baseOptions = new com.bumptech.glide.request.f();
         DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
         com.bumptech.glide.request.f options = (com.bumptech.glide.request.f) baseOptions.m(o_2.f, format).m(i_2.a, format);
         synchronized (requestManager) {
            requestManager.m(options);
         }
         fragment.glide = requestManager;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated here get this fragment's wrapper as their context.
      return inflater.cloneInContext(new k_2(inflater, this));
   }
}
