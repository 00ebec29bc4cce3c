/*
 * Empty interface that declares no methods or constants.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

public interface OnBoardingEntryPoint {
}
