package com.example.dr1_draw_sketch;

import android.app.Application;

public abstract class InjectableApplication extends Application implements j7.b_2 {
  public boolean injected = false;

  public final h7.h_2 componentManager = new h7.h_2(new android.support.v4.media.session.h_2(this, 16));

  @Override
  public final Object a() {
    return componentManager.a();
  }

  @Override
  public void onCreate() {
    // Resolves the component before super.onCreate, and the flag limits this to one run. The cast
    // throws if this subclass is not MainApplication.
    if (!injected) {
      injected = true;
      EventMarker component = (EventMarker) a();
      MainApplication application = (MainApplication) this;
      // only resolves the component; no members are set
      component.getClass();
    }
    super.onCreate();
  }
}
