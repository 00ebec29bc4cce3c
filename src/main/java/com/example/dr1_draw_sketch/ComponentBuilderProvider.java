package com.example.dr1_draw_sketch;

/**
 * Each call to get creates a new g7.i_2; this class keeps no instance of its own.
 */
public final class ComponentBuilderProvider implements t7.a {
  @Override
  public final Object get() {
    return new g7.i_2();
  }
}
