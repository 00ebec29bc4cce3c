package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.FragmentOnboarding3Binding

/**
 * Wraps FragmentOnboarding3Binding.inflate as a function object usable wherever a (LayoutInflater,
 * ViewGroup?, Boolean) binding factory is expected.
 */
internal object OnboardingRecyclerInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboarding3Binding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboarding3Binding = FragmentOnboarding3Binding.inflate(inflater, parent, attachToParent)
}
