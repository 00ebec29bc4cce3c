/*
 * Collects the view model's progressState and switches the toolbar among its configuration panels
 * and tab highlights. Each emission shows at most one of the camera, custom and more-image panels
 * (or the gallery chooser) and hides the rest. It also swaps the three tab icons so only the
 * active tab uses its selected drawable. After the branch, the three tab labels are recoloured:
 * black for the active state, the hint colour otherwise. The function suspends while the flow is
 * being collected.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View
import androidx.core.content.ContextCompat
import com.norletor.ar.drawing.drawsketch.paint.R
import app.binding.DrawSketchBinding2
import kotlinx.coroutines.flow.collectLatest

suspend fun DrawSketchFragment.observeFilter() {
    // collectLatest drops unfinished handling of an older state when a new one arrives. Every
    // branch sets all four panel visibilities and all three icons, so nothing from the previous
    // state is left behind.
    drawSketchVM.progressState.collectLatest { uiState ->
        val bindingEx = binding

        when (uiState) {
            is CameraOpacity -> {
                bindingEx.llCustomConfig.setVisibility(View.GONE)
                bindingEx.llCameraConfig.setVisibility(View.VISIBLE)
                bindingEx.llMoreImage.setVisibility(View.GONE)
                bindingEx.llChooseImageGallery.setVisibility(View.GONE)
                bindingEx.ivCustom.setImageResource(R.drawable.ic_filter_raw)
                bindingEx.ivCamera.setImageResource(R.drawable.ic_video_selected)
                bindingEx.ivMoreImage.setImageResource(R.drawable.ic_more_image)
            }
            is CustomOpacity -> {
                // One opacity value drives the slider, the image alpha and the percentage label,
                // which keeps all three in agreement.
                val opacity = uiState.opacity
                bindingEx.slOpacity.setValue(opacity)
                bindingEx.ivImage.setAlpha(opacity)
                // Scales the fraction to a rounded whole percentage: 0.456 becomes 45.6, prints as
                // 46, and the label reads 46%.
                val opacityText = String.format("%.0f", opacity * 100)
                bindingEx.tvOpacity.text = "$opacityText%"
                bindingEx.llCustomConfig.setVisibility(View.VISIBLE)
                bindingEx.llCameraConfig.setVisibility(View.GONE)
                bindingEx.llMoreImage.setVisibility(View.GONE)
                bindingEx.llChooseImageGallery.setVisibility(View.GONE)
                bindingEx.ivCustom.setImageResource(R.drawable.ic_filter_select_raw)
                bindingEx.ivCamera.setImageResource(R.drawable.ic_video)
                bindingEx.ivMoreImage.setImageResource(R.drawable.ic_more_image)
            }
            is MoreImageOpacity -> {
                bindingEx.llCameraConfig.setVisibility(View.GONE)
                bindingEx.llCustomConfig.setVisibility(View.GONE)
                // isImageLocal picks exactly one of the two panels: a local image shows the
                // gallery chooser, otherwise the more-image list. The flag is read once per
                // emission, so this observer does not re-toggle these panels until progressState
                // emits again.
                bindingEx.llMoreImage.setVisibility(
                    if (drawSketchVM.imageStateReadOnly.value.isImageLocal) View.GONE else View.VISIBLE
                )
                bindingEx.llChooseImageGallery.setVisibility(
                    if (drawSketchVM.imageStateReadOnly.value.isImageLocal) View.VISIBLE else View.GONE
                )
                bindingEx.ivCustom.setImageResource(R.drawable.ic_filter_raw)
                bindingEx.ivCamera.setImageResource(R.drawable.ic_video)
                bindingEx.ivMoreImage.setImageResource(R.drawable.ic_more_image_selected)
            }
            else -> {
                // Any other state hides every panel and leaves all tab icons in their unselected
                // form.
                bindingEx.llCameraConfig.setVisibility(View.GONE)
                bindingEx.llCustomConfig.setVisibility(View.GONE)
                bindingEx.llCustomConfig.setVisibility(View.GONE)
                bindingEx.llMoreImage.setVisibility(View.GONE)
                bindingEx.llChooseImageGallery.setVisibility(View.GONE)
                bindingEx.ivCustom.setImageResource(R.drawable.ic_filter_raw)
                bindingEx.ivCamera.setImageResource(R.drawable.ic_video)
                bindingEx.ivMoreImage.setImageResource(R.drawable.ic_more_image)
            }
        }

        // Label colours are set after the when, so every state, including the fallback, updates
        // them. Only the label matching the current state turns black.
        bindingEx.tvCustom.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (uiState is CustomOpacity) R.color.black else R.color.color_text_hint
            )
        )
        bindingEx.tvCamera.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (uiState is CameraOpacity) R.color.black else R.color.color_text_hint
            )
        )
        bindingEx.tvMore.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (uiState is MoreImageOpacity) R.color.black else R.color.color_text_hint
            )
        )
    }
}
