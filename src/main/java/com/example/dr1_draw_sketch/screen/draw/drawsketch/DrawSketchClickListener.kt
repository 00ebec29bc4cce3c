/*
 * Handles clicks on the draw-sketch screen with one listener, where a fixed integer action picks
 * the behaviour, run against the given DrawSketchFragment and its drawSketchVM. Most branches
 * first record a named placement with Haki and log the click with AnalyticsHelper. They then
 * change a view-model state: effectState for the image effect, progressState for the active panel,
 * or the loadingState and premiumState flags. While AppPreferences.isShowGuidelineDrawSketch is
 * true, the flip, flash, lock, custom, record and fallback branches show the guideline instead of
 * acting. The go-to-category and import branches hand their work to an action object passed to
 * Haki's interstitial showAd.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import com.example.dr1_draw_sketch.screen.draw.BackPressDialog
import com.example.dr1_draw_sketch.screen.guideline.showGuideline
import com.example.dr1_draw_sketch.screen.guideline.showDialogGuidelineVideo
import com.example.dr1_draw_sketch.screen.home.showDialogInternet
import com.example.dr1_draw_sketch.screen.draw.drawsketch.DrawSketchFragment.Companion.DEFAULT_MODE
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase
import dev.norletor.haki.Haki
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import analytics.AnalyticsHelper
import crash.CrashReporter

/**
 * action is fixed at construction, so an instance always runs the same branch; 0 to 12 have their
 * own branches and any other value takes the fallback.
 */
class DrawSketchClickListener(
    private val fragment: DrawSketchFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // with(fragment) makes drawSketchVM, binding, requireActivity, context and isAdded resolve
        // against the fragment, so requireActivity calls need it attached to an activity.
        with(fragment) {
            when (action) {
                0 -> {
                    // DEFAULT_MODE.let only scopes each block and its value is never read; because
                    // let is inline, the return below exits onClick itself.
                    DEFAULT_MODE.let {
                        if (drawSketchVM.isRecording()) {
                            Toast.makeText(requireActivity(), "You are recording", Toast.LENGTH_LONG).show()
                            // While recording, only the toast appears and onClick ends before the
                            // back-press dialog could open.
                            return
                        }
                        // The screen is left only when the dialog is confirmed.
                        requireActivity().let { activity ->
                            BackPressDialog.show(
                                activity,
                                onConfirm = OnBackPressAction(fragment)
                            )
                        }
                    }
                }

                1 -> {
                    DEFAULT_MODE.let {
                        /*Origin*/
                        Haki.placement("scDrawSketch_Origin_CLICK")
                            .tracking()
                        // The current imageStateReadOnly value is logged with a fixed label; the
                        // other branches repeat this pattern with their own labels.
                        AnalyticsHelper.logImageClick(drawSketchVM.imageStateReadOnly.value, "opacity_original")
                        // Setting effectState selects the image effect; the Monochrome and
                        // Transparent branches differ only in their label and the ImageEffectState
                        // they set.
                        drawSketchVM.effectState.value = ImageEffectState.ORIGINAL
                    }
                }

                2 -> {
                    DEFAULT_MODE.let {
                        /*Monochrome*/
                        Haki.placement("scDrawSketch_Monochrome_CLICK").tracking()
                        AnalyticsHelper.logImageClick(drawSketchVM.imageStateReadOnly.value, "opacity_monochrome")
                        drawSketchVM.effectState.value = ImageEffectState.MONOCHROME
                    }
                }

                3 -> {
                    DEFAULT_MODE.let {
                        /*Transparent*/
                        Haki.placement("scDrawSketch_Transparent_CLICK").tracking()
                        AnalyticsHelper.logImageClick(drawSketchVM.imageStateReadOnly.value, "opacity_transparent")
                        drawSketchVM.effectState.value = ImageEffectState.TRANSPARENT
                    }
                }

                4 -> {
                    // After tracking, this branch does nothing itself; the rest is handed to
                    // ShareAlbumAction(fragment) through the interstitial showAd call.
                    DEFAULT_MODE.let {
                        /*Go to category call back*/
                        Haki.placement("scDrawSketch_GoToCategory_Sketch")
                            .tracking().interstitial().showAd(requireActivity(), ShareAlbumAction(fragment))
                    }
                }

                5 -> {
                    // Same shape as the category branch, with HandleClick16(fragment) as the
                    // action given to showAd.
                    DEFAULT_MODE.let {
                        /*Import*/
                        Haki.placement("scDrawSketch_Import_CLICK")
                            .tracking().interstitial().showAd(requireActivity(), HandleClick16(fragment))
                    }
                }

                6 -> {
                    DEFAULT_MODE.let {
                        /*Flip*/
                        Haki.placement("scDrawSketch_Flip_CLICK").tracking()
                        AnalyticsHelper.logImageClick(drawSketchVM.imageStateReadOnly.value, "Flip")
                        // The preference is a nullable Boolean: only true calls initGuideline,
                        // while false or null performs the flip; the flash, lock, custom, record
                        // and fallback branches use the same check.
                        if (AppPreferences.isShowGuidelineDrawSketch == true) initGuideline()
                        else {
                            binding.ivImage.flip(null, null)
                        }
                    }
                }

                7 -> {
                    DEFAULT_MODE.let {
                        /*Tutorial*/
                        try {
                            Haki.placement("scDrawSketch_Help_CLICK")
                                .tracking()
                            AnalyticsHelper.logImageClick(drawSketchVM.imageStateReadOnly.value, "Tutorial")
                            // isAdded guards the context and requireActivity calls, which need an
                            // attached fragment; when detached, only tracking and logging happen.
                            if (isAdded) {
                                // Only a true isGuidelineVideo opens the video dialog and hides
                                // clImgGuildeline; false or null opens the plain guideline
                                // instead.
                                if (AppPreferences.isGuidelineVideo == true) {
                                    context?.let { showDialogGuidelineVideo(it, requireActivity(), TutorialGuidelineAction(this)) }
                                    binding.clImgGuildeline.visibility = View.GONE
                                } else {
                                    // The cast expects context to be Hilt's
                                    // FragmentContextWrapper; any other type throws here and is
                                    // caught below.
                                    context?.let { showGuideline(it as FragmentContextWrapper, requireActivity()) }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashReporter.getInstance().recordException(e)
                        }
                    }
                }

                8 -> {
                    DEFAULT_MODE.let {
                        Haki.placement("scDrawSketch_Flash_CLICK").tracking()
                        AnalyticsHelper.logImageClick(drawSketchVM.imageStateReadOnly.value, "Flash")
                        if (AppPreferences.isShowGuidelineDrawSketch == true) initGuideline()
                        else {
                            // loadingState is flipped first and its new value drives the torch:
                            // false to true enables it, true to false disables it. If camera is
                            // null, the safe calls skip the torch but the flag still flips.
                            drawSketchVM.loadingState.value = !drawSketchVM.loadingState.value
                            if (drawSketchVM.loadingState.value) {
                                (drawSketchVM.cameraController as CameraXCameraUseCase).camera
                                    ?.cameraControl?.enableTorch(true)
                            } else {
                                (drawSketchVM.cameraController as CameraXCameraUseCase).camera?.cameraControl?.enableTorch(
                                    false
                                )
                            }
                        }
                    }
                }

                9 -> {
                    DEFAULT_MODE.let {
                        /*lock*/
                        Haki.placement("scDrawSketch_Lock_CLICK").tracking()
                        AnalyticsHelper.logImageClick(drawSketchVM.imageStateReadOnly.value, "Lock")
                        if (AppPreferences.isShowGuidelineDrawSketch == true) initGuideline()
                        else {
                            // Each tap inverts premiumState; nothing else changes in this branch.
                            drawSketchVM.premiumState.value = !drawSketchVM.premiumState.value
                        }

                    }
                }

                10 -> {
                    DEFAULT_MODE.let {
                        /*custom*/
                        Haki.placement("scDrawSketch_Custom_CLICK").tracking()
                        if (AppPreferences.isShowGuidelineDrawSketch == true) initGuideline()
                        else {
                            // Toggles progressState between CustomOpacity and NoneOpacity and
                            // keeps the opacity: CustomOpacity(o) becomes NoneOpacity(o), and any
                            // other Opacity, such as CameraOpacity(o), becomes CustomOpacity(o).
                            // The cast requires the current value to be an Opacity.
                            if (drawSketchVM.progressState.value is CustomOpacity)
                                drawSketchVM.progressState.value =
                                    NoneOpacity((drawSketchVM.progressState.value as Opacity).opacity)
                            else
                                drawSketchVM.progressState.value =
                                    CustomOpacity((drawSketchVM.progressState.value as Opacity).opacity)
                        }
                    }
                }

                11 -> {
                    DEFAULT_MODE.let {
                        /*Record*/
                        Haki.placement("scDrawSketch_Record_CLICK").tracking()
                        if (AppPreferences.isShowGuidelineDrawSketch == true) initGuideline()
                        else {
                            // Same toggle with CameraOpacity: CameraOpacity(o) goes to
                            // NoneOpacity(o) and anything else to CameraOpacity(o), so switching
                            // straight from another panel keeps o.
                            if (drawSketchVM.progressState.value is CameraOpacity)
                                drawSketchVM.progressState.value =
                                    NoneOpacity((drawSketchVM.progressState.value as Opacity).opacity)
                            else
                                drawSketchVM.progressState.value =
                                    CameraOpacity((drawSketchVM.progressState.value as Opacity).opacity)
                            // Logged after the toggle, so the label comes from isRecording() at
                            // that moment.
                            AnalyticsHelper.logImageClick(
                                drawSketchVM.imageStateReadOnly.value,
                                if (drawSketchVM.isRecording()) "record_on" else "record_off"
                            )
                        }
                    }
                }

                12 -> {
                    DEFAULT_MODE.let {
                        /*PlayPauseAction*/
                        Haki.placement("scDrawSketch_Record_PlayNPause").tracking()
                        // The record state change is delegated to the view model with
                        // ShowRecordSuccessDialog(fragment) as its callback; this branch has no
                        // guideline check and no analytics log.
                        drawSketchVM.updateRecordState(ShowRecordSuccessDialog(fragment))
                    }
                }

                else -> {
                    // Reached for any action outside 0 to 12, including negative values.
                    DEFAULT_MODE.let {
                        if (AppPreferences.isShowGuidelineDrawSketch == true) initGuideline()
                        else {
                            // A missing active network or missing capabilities gives false, and
                            // only Wi-Fi, cellular or Ethernet transport counts as connected, so a
                            // network with only some other transport reports false.
                            fun isNetworkAvailable(context: Context): Boolean {
                                val connectivityManager =
                                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val network = connectivityManager.activeNetwork ?: return false
                                val activeNetwork =
                                    connectivityManager.getNetworkCapabilities(network) ?: return false

                                return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            }

                            val isInternetAvailable = isNetworkAvailable(requireContext())
                            // The internet dialog appears only when offline and
                            // feat_CheckInternet_enable is exactly true; with the flag false or
                            // null, the album toggle runs even offline.
                            if (!isInternetAvailable && AppPreferences.feat_CheckInternet_enable == true) {
                                Haki.placement("scDrawSketch_NoInternet_CLICK").tracking()
                                // Relies on the same FragmentContextWrapper cast as the tutorial
                                // branch.
                                context?.let { showDialogInternet(it as FragmentContextWrapper) }
                            } else {
                                /*MoreImageOpacity*/
                                Haki.placement("scDrawSketch_MoreImage_CLICK").tracking()
                                AnalyticsHelper.logImageClick(drawSketchVM.imageStateReadOnly.value, "Album")
                                // Toggles between MoreImageOpacity and NoneOpacity and keeps the
                                // opacity, like the custom and record branches.
                                if (drawSketchVM.progressState.value is MoreImageOpacity)
                                    drawSketchVM.progressState.value =
                                        NoneOpacity((drawSketchVM.progressState.value as Opacity).opacity)
                                else
                                    drawSketchVM.progressState.value =
                                        MoreImageOpacity((drawSketchVM.progressState.value as Opacity).opacity)
                            }
                        }
                    }
                }
            }
        }
    }
}
