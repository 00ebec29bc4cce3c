/*
 * Reacts to each image-effect choice in the view model by reloading the picture and restyling the
 * three effect labels so that only the chosen one looks selected. Each emission of effectState is
 * handled on its own and reads the image from imageStateReadOnly.value at that moment. A change to
 * the image alone does not start a reload here, because only effectState is collected. All three
 * branches pass onLoadImageDone as the completion callback.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.core.content.ContextCompat
import com.example.dr1_draw_sketch.extension.loadImage
import com.example.dr1_draw_sketch.extension.loadImageAndNotify
import com.example.dr1_draw_sketch.extension.loadImageWithCallback
import com.norletor.ar.drawing.drawsketch.paint.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends for as long as effectState keeps emitting, so it should run in its own coroutine tied
 * to the fragment's lifetime.
 */
suspend fun DrawSketchFragment.collectImageEffects() {
    drawSketchVM.effectState.collectLatest { state ->
        when (state) {
            ImageEffectState.ORIGINAL -> {
                // ORIGINAL, MONOCHROME and TRANSPARENT each hand the same image value to a
                // different loader extension, so the effect itself comes from which loader is
                // called.
                binding.ivImage.loadImage(drawSketchVM.imageStateReadOnly.value, imageLoadedCallback = ::onLoadImageDone)
                // The selected label gets the filled primary background with white text, and the
                // other two get the outlined background with primary text; every branch sets all
                // three labels, so no styling from an earlier state is left behind.
                binding.tvOriginal.setBackgroundResource(R.drawable.bg_primary_conner_50)
                binding.tvOriginal.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvMonochrome.setBackgroundResource(R.drawable.bg_white_outline_conner_50)
                binding.tvMonochrome.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                binding.tvTransparent.setBackgroundResource(R.drawable.bg_white_outline_conner_50)
                binding.tvTransparent.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            }
            ImageEffectState.MONOCHROME -> {
                binding.ivImage.loadImageWithCallback(drawSketchVM.imageStateReadOnly.value, imageLoadedCallback = ::onLoadImageDone)
                binding.tvOriginal.setBackgroundResource(R.drawable.bg_white_outline_conner_50)
                binding.tvOriginal.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                binding.tvMonochrome.setBackgroundResource(R.drawable.bg_primary_conner_50)
                binding.tvMonochrome.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvTransparent.setBackgroundResource(R.drawable.bg_white_outline_conner_50)
                binding.tvTransparent.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            }
            ImageEffectState.TRANSPARENT -> {
                binding.ivImage.loadImageAndNotify(drawSketchVM.imageStateReadOnly.value, imageLoadedCallback = ::onLoadImageDone)
                binding.tvOriginal.setBackgroundResource(R.drawable.bg_white_outline_conner_50)
                binding.tvOriginal.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                binding.tvMonochrome.setBackgroundResource(R.drawable.bg_white_outline_conner_50)
                binding.tvMonochrome.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                binding.tvTransparent.setBackgroundResource(R.drawable.bg_primary_conner_50)
                binding.tvTransparent.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            }
            else -> {}
        }
    }
}
