/*
 * Gives the camera fragment its Hilt dependency injection: it builds the fragment component
 * lazily, wraps the fragment's context and layout inflater so injected code sees that component,
 * and sends view-model creation through Hilt's factory. On attach, ensureContext caches the
 * wrapper first, and injectFragment then uses the component to give the fragment a Glide request
 * manager that decodes bitmaps and GIFs as ARGB_8888. The injected flag makes injection run once
 * per instance. The activity check in onAttach(Activity) rejects a second attach to a different
 * activity.
 */
package com.example.dr1_draw_sketch.screen.customcamera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.dr1_draw_sketch.ApplicationComponentImpl;
import com.example.dr1_draw_sketch.FragmentComponentImpl;
import com.example.dr1_draw_sketch.base.BaseFragment2;
import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.SecondaryViewModel;

import com.bumptech.glide.load.resource.gif.GifOptions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public abstract class CameraFragmentBase<VB extends ViewBinding, VM extends SecondaryViewModel, MVM extends BaseViewModel> extends BaseFragment2<VB, VM, MVM> implements GeneratedComponentManager<Object> {
   /**
    * Created at most once by generatedComponent. It is volatile so the unlocked null check there
    * sees a manager that another thread has fully published.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   /**
    * Context wrapper built once by ensureContext and returned by getContext; onAttach(Activity)
    * compares its activity with the one now attaching.
    */
   public ContextWrapper componentManager;
   /**
    * When true, getContext keeps returning the cached wrapper even after the fragment's own
    * context has become null.
    */
   public boolean disableGetContext;
   public final Object componentLock = new Object();
   /**
    * Set before the injection work starts, so a second onAttach call skips that work.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentManager;
      boolean sameActivity;
      // A null wrapper means this is the first attach, which always passes. Otherwise the
      // wrapper's activity must be the one now attaching, or checkState throws with the message
      // below.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectFragment();
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check avoids taking componentLock once the manager
      // exists, and the inner check stops two threads that both saw null from each creating a
      // manager.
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
      // Example: after detach, super.getContext() is null. With disableGetContext false this
      // returns null; with it true, the old wrapper is returned.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.ensureContext();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContext() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
         // The flag is read from the unwrapped context, and only on the first call, because the
         // null check above skips later calls.
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         CameraEntryPoint entryPoint = (CameraEntryPoint) generatedComponent();
         // Throws ClassCastException unless the concrete subclass is CameraFragment, since the
         // glide field is assigned through this cast.
         CameraFragment fragment = (CameraFragment) this;
         // The entry point is cast to the generated FragmentComponentImpl, whose application
         // component holds the module that provides the application context.
         ApplicationComponentImpl applicationComponent = ((FragmentComponentImpl) entryPoint).applicationComponent;
         Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.dataModule);
         dagger.internal.Preconditions.checkNotNullFromProvides(applicationContext);
         // getClass dereferences the AppModule, so a null module fails here.
         applicationComponent.applicationContext.getClass();
         // Glide request manager that decodes images as ARGB_8888
         RequestManager requestManager = Glide.with(applicationContext);
         BaseRequestOptions baseOptions = new RequestOptions();
         DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
         // The same format is set for the bitmap downsampler and for GIF decoding, so still images
         // and animation frames decode alike.
         RequestOptions options = (RequestOptions) baseOptions.set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format);
         // Glide.with on the application context returns a manager shared by every caller, so
         // these defaults apply to all of them. The manager's monitor is held while the defaults
         // are replaced.
         synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(options);
         }
         fragment.glide = requestManager;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the clone get a context that wraps this fragment, and Hilt uses
      // that context to reach the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
