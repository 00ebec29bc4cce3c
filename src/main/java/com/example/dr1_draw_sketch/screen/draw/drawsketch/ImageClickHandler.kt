/*
 * Handles a tap on a sketch image. It builds an ad placement tagged with the image's name and
 * category, and updates the image's count in the view model. Then it either opens the image
 * directly or, for a premium image when the user has no subscription, shows an unlock dialog. In
 * that dialog, a rewarded ad unlocks and opens the image, and the other choice navigates to the
 * premium screen.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.animealbum.showUnlockDialog
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdFailed
import dev.norletor.haki.ads.base.AdRewarded
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles clicks on images of the sketch list.
 */
internal class ImageClickHandler(
    private val fragment: DrawSketchFragment
) : (ImageModel) -> Unit {
    override fun invoke(imageModel: ImageModel) {
        val placement = Haki.placement("scDrawSketch_Image_CLICK")
            .tracking {
                // For example, category Anime and image a1 give Anime_a1; a null part appears as
                // the text null.
                put("name", "${imageModel.categoryName}_${imageModel.imageName}")
                put("categoryName", imageModel.categoryName.toString())
            }
        fragment.drawSketchVM.viewModelScope.launch {
            updateCountImage(imageModel, fragment.drawSketchVM)
        }
        // Comparing with true and false means a null isPremium does not count as premium, so that
        // image opens without the dialog.
        if (imageModel.isPremium == true && AppPreferences.isPremiumSubscribed == false) {
            // Without an attached context nothing happens; the cast expects a Hilt fragment
            // context wrapper.
            fragment.context?.let { context ->
                showUnlockDialog(
                    requireHiltContext = context as FragmentContextWrapper,
                    doAction = {
                        val rewarded = placement.rewarded()
                        rewarded.showAd(fragment.requireActivity()) { adResult ->
                            when (adResult) {
                                is AdFailed -> {

                                }

                                is AdRewarded -> {

                                    fragment.drawSketchVM.viewModelScope.launch {
                                        updateImage(fragment.drawSketchVM, imageModel, false)
                                    }
                                    // This runs on the IO dispatcher in a separate launch, so it
                                    // is not ordered relative to updateImage.
                                    fragment.drawSketchVM.viewModelScope.launch(Dispatchers.IO) {
                                        changePremiumState(imageModel, fragment.drawSketchVM)
                                    }

                                }

                                else -> {

                                }
                            }
                        }
                    },
                    doNothing = {
                        fragment.navigate(R.id.action_drawCameraFragment_to_premiumFragment)
                    },
                )
            }
        } else {
            fragment.drawSketchVM.viewModelScope.launch {
                updateImage(fragment.drawSketchVM, imageModel, false)
            }
        }
    }
}
