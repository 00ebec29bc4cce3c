/*
 * Application base that builds the application component from an AppModule and an
 * ApplicationContextModule wrapping this application. It resolves the component once in onCreate,
 * before the platform onCreate runs.
 */
package com.example.dr1_draw_sketch;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppModule;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  /**
   * The supplier runs only when the component is first requested, so the component is not built
   * while fields are being initialised.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new ApplicationComponentImpl(new AppModule(), new ApplicationContextModule(this)));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      EventMarker component = (EventMarker) generatedComponent();
      MainApplication application = (MainApplication) this;
      // only resolves the component; no members are set
      component.getClass();
    }
    super.onCreate();
  }
}
