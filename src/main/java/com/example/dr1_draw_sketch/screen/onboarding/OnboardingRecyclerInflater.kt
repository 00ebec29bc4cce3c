package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RecyclerListBinding

/**
 * Wraps RecyclerListBinding.inflate as a function object usable wherever a (LayoutInflater,
 * ViewGroup?, Boolean) binding factory is expected.
 */
internal object OnboardingRecyclerInflater : (LayoutInflater, ViewGroup?, Boolean) -> RecyclerListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerListBinding = RecyclerListBinding.inflate(inflater, parent, attachToParent)
}
