package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.VideoPlayerBinding

/**
 * Wraps VideoPlayerBinding.inflate as a function object usable wherever a (LayoutInflater,
 * ViewGroup?, Boolean) binding factory is expected.
 */
internal object OnboardingVideoInflater : (LayoutInflater, ViewGroup?, Boolean) -> VideoPlayerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoPlayerBinding = VideoPlayerBinding.inflate(inflater, parent, attachToParent)
}
