package com.example.dr1_draw_sketch.screen.splash;

// Injector of SplashActivity, implemented by the activity component; it declares no members.
public interface SplashComponent {
}
