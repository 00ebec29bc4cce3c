/*
 * Empty type that the onboarding fragment's generated component is cast to before injection.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

public interface OnBoardingComponentHolder {
}
