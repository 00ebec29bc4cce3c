/*
 * Runs one-time dependency setup for an activity once it receives its context. The activity is
 * picked by an integer id, cast to its concrete class and marked injected. It then gets objects
 * from the application component, which it reaches through its activity component. Id 0 serves
 * MainActivity, id 1 the onboarding activity, and every other id the splash activity.
 */
package com.example.dr1_draw_sketch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.example.dr1_draw_sketch.data.repository.DrawRepository;
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingBaseActivity;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingComponent;
import com.example.dr1_draw_sketch.screen.splash.InjectableSplashActivity;
import com.example.dr1_draw_sketch.screen.splash.SplashActivity;
import com.example.dr1_draw_sketch.screen.splash.SplashComponent;

public final class ActivityContextListener implements OnContextAvailableListener {
  /**
   * Selects the switch branch in onContextAvailable. It must match the runtime class of activity,
   * because each branch casts it and a mismatch throws ClassCastException.
   */
  public final int injectorId;

  public final AppCompatActivity activity;

  public ActivityContextListener(AppCompatActivity activity, int injectorId) {
    this.injectorId = injectorId;
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    switch (injectorId) {
      case 0: {
        InjectableActivity injectableActivity = (InjectableActivity) activity;
        // The injected flag makes setup run only once per activity instance, even if this listener
        // is called more than once.
        if (!injectableActivity.injected) {
          injectableActivity.injected = true;
          ContentMarker component = (ContentMarker) injectableActivity.generatedComponent();
          MainActivity mainActivity = (MainActivity) injectableActivity;
          // only resolves the component; no members are set
          component.getClass();
        }
        return;
      }

      case 1: {
        OnBoardingBaseActivity injectableActivity = (OnBoardingBaseActivity) activity;
        if (!injectableActivity.injected) {
          injectableActivity.injected = true;
          OnBoardingComponent component = (OnBoardingComponent) injectableActivity.generatedComponent();
          OnBoardingActivity onBoardingActivity = (OnBoardingActivity) injectableActivity;
          DrawRepository drawRepository = ((ActivityComponentImpl) component).applicationComponentImpl.preferenceProvider.get();
        }
        return;
      }

      // Any id other than 0 or 1, negatives included, lands here and treats the activity as the
      // splash activity.
      default: {
        InjectableSplashActivity injectableActivity = (InjectableSplashActivity) activity;
        if (!injectableActivity.injected) {
          injectableActivity.injected = true;
          SplashComponent component = (SplashComponent) injectableActivity.generatedComponent();
          SplashActivity activity1 = ((SplashActivity) injectableActivity);
          ApplicationComponentImpl applicationComponentImpl = ((ActivityComponentImpl) component).applicationComponentImpl;
          // drawRepository comes from preferenceProvider and remoteRepository from
          // databaseProvider. Both are assigned before this method returns, so the splash activity
          // holds them as its creation continues.
          activity1.drawRepository = applicationComponentImpl.preferenceProvider.get();
          activity1.remoteRepository = applicationComponentImpl.databaseProvider.get();
          LocalRepositoryImpl localRepository = applicationComponentImpl.repositoryProvider.get();
        }
        return;
      }
    }
  }
}
