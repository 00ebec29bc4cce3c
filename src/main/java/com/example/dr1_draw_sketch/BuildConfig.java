package com.example.dr1_draw_sketch;

/**
 * What the Android build generates for the app's namespace; this build makes the release variant.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
