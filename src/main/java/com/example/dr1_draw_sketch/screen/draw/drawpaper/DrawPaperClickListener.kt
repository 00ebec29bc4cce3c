package com.example.dr1_draw_sketch.screen.draw.drawpaper

import android.view.View
import com.example.dr1_draw_sketch.extension.keepScreenOn
import com.example.dr1_draw_sketch.screen.draw.drawsketch.MoreImageOpacity
import com.example.dr1_draw_sketch.screen.draw.drawsketch.NoneOpacity
import com.example.dr1_draw_sketch.screen.guideline.showVideoGuideline
import dev.norletor.haki.Haki
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

/**
 * clickType picks the action: 0 back dialog, 1 help video, 2 colour picker, 3 overlay toggle, 4
 * and 6 keep the screen on, 5 lock, 7 import. Any other value goes to the category. The paper
 * screen attaches it to the help, light-screen and transparent buttons; setupViews wires the others.
 */
class DrawPaperClickListener(private val fragment: DrawPaperFragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            when (clickType) {
                0 -> {
                    // Nothing creates case 0: setupViews asks before leaving itself (BackPressCallback exists nowhere).
                }

                1 -> {
                    Haki.placement("scDrawPaper_Help_CLICK").tracking()
                    showVideoGuideline(requireContext(), requireActivity())
                }

                2 -> {
                    // Nothing creates case 2: setupViews opens the colour picker itself (ColorPickerCallback exists nowhere).
                }

                3 -> {
                    Haki.placement("scDrawPaper_AddImage_CLICK", false).tracking()
                    viewModel.apply {
                        // Switches between the two overlay modes and carries the current opacity
                        // across.
                        sketchState.value = if (sketchState.value is MoreImageOpacity) {
                            NoneOpacity(sketchState.value.opacity)
                        } else {
                            MoreImageOpacity(sketchState.value.opacity)
                        }
                    }
                }

                4 -> {
                    Haki.placement("scDrawPaper_LightScreen_CLICK").tracking()
                    // Does nothing once the fragment is detached and context is null. Any context
                    // that is not a FragmentContextWrapper throws ClassCastException here.
                    context?.let { keepScreenOn(it as FragmentContextWrapper) }
                }

                5 -> {
                    Haki.placement("scDrawPaper_Lock_CLICK").tracking()
                    viewModel.lockedState.value = !viewModel.lockedState.value
                }

                6 -> {
                    Haki.placement("scDrawPaper_Transparent_CLICK").tracking()
                    context?.let { keepScreenOn(it as FragmentContextWrapper) }
                }

                7 -> {
                    // Nothing creates case 7: setupViews opens the gallery itself (ImportAdCallback exists nowhere).
                }

                else -> {
                    // Nothing creates this case: setupViews opens the list itself (CategoryAdCallback exists nowhere).
                }
            }
        }
    }
}
