package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.FragmentOnboardingNewBinding

/**
 * Wraps FragmentOnboardingNewBinding.inflate as a function object usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
internal object OnboardingImageInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingNewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboardingNewBinding = FragmentOnboardingNewBinding.inflate(inflater, parent, attachToParent)
}
