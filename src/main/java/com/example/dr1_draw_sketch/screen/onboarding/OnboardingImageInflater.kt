package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ConstraintImageBinding

/**
 * Wraps ConstraintImageBinding.inflate as a function object usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
internal object OnboardingImageInflater : (LayoutInflater, ViewGroup?, Boolean) -> ConstraintImageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConstraintImageBinding = ConstraintImageBinding.inflate(inflater, parent, attachToParent)
}
