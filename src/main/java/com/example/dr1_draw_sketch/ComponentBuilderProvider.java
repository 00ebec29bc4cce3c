package com.example.dr1_draw_sketch;

import javax.inject.Provider;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Each call to get creates a new RetainedLifecycleImpl; this class keeps no instance of its own.
 */
public final class ComponentBuilderProvider implements Provider {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
