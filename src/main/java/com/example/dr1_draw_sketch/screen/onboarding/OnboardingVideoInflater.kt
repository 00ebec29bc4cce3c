package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.FragmentOnboarding1Binding

/**
 * Wraps FragmentOnboarding1Binding.inflate as a function object usable wherever a (LayoutInflater,
 * ViewGroup?, Boolean) binding factory is expected.
 */
internal object OnboardingVideoInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboarding1Binding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboarding1Binding = FragmentOnboarding1Binding.inflate(inflater, parent, attachToParent)
}
