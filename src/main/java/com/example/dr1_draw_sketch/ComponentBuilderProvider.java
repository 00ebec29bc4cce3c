package com.example.dr1_draw_sketch;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

/**
 * Each call to get creates a new RetainedLifecycleImpl; this class keeps no instance of its own.
 */
public final class ComponentBuilderProvider implements Provider<Object> {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
