package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImage
import com.example.dr1_draw_sketch.extension.pictureSource
import com.example.dr1_draw_sketch.extension.setOriginalImage
import com.example.dr1_draw_sketch.extension.setTransformedImage

/**
 * Coroutine from setupObserverState.
 * Shows the category title and loads the image according to the current effect state.
 */
internal suspend fun applyImageModel(fragment: DrawSketchFragment, it: ImageModel) {
    val binding = fragment.binding
    // A null categoryName leaves the title null. Only lowercase "sketch" is removed, so "Animal
    // sketch" becomes "Animal ".
    binding.tvCategoryTitle.text = it.categoryName?.replace("sketch", "")

    when (fragment.drawSketchVM.effectState.value) {
        ImageEffectState.NONE -> {
            val callback = ObserverImageLoadedRef1(fragment)
            try {
                // Prefer the remote icon, fall back to the local one
                val iconRemote = it.iconRemote
                // A blank remote icon counts as absent, so the local one (or the picked picture's
                // path) is tried. With none, nothing loads and the callback never runs.
                if (!iconRemote.isNullOrEmpty() && !it.iconRemote!!.isBlank()) {
                    binding.ivImage.loadImage(it.iconRemote!!, 10, callback)
                } else {
                    val iconLocal = it.pictureSource
                    if (iconLocal != null) {
                        binding.ivImage.loadImage(iconLocal, 1, callback)
                    }
                }
            } catch (e: Exception) {
                // A load failure is only printed; the alpha below is still applied.
                e.printStackTrace()
            }
            binding.ivImage.alpha = 0.5f
        }

        ImageEffectState.ORIGINAL -> {
            binding.ivImage.setOriginalImage(it, ObserverImageLoadedRef2(fragment))
            binding.ivImage.alpha = 0.5f
        }

        else -> {
            binding.ivImage.setTransformedImage(it, ObserverImageLoadedRef3(fragment), fragment.drawSketchVM.effectState.value)
            binding.ivImage.alpha = 0.5f
        }
    }
}
