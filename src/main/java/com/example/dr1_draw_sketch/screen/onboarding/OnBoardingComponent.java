package com.example.dr1_draw_sketch.screen.onboarding;

// Injector of OnBoardingActivity, implemented by the activity component; it declares no members.
public interface OnBoardingComponent {
}
