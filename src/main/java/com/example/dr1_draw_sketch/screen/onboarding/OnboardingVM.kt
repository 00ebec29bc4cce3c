/*
 * An empty view model whose behaviour comes entirely from SecondaryViewModel.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import com.example.dr1_draw_sketch.base.SecondaryViewModel

class OnboardingVM : SecondaryViewModel() {

}
