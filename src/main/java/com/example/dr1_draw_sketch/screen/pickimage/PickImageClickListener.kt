/*
 * Handles clicks on the pick-image screen, choosing what to do from the integer given at
 * construction: open the camera, open a web page, or go back. The camera path asks FragmentUtils
 * to request camera permission, passing a camera callback, and logs and navigates here only when
 * that call returns false. The browser path logs the click and starts an implicit view intent. The
 * back path shows an interstitial ad and passes a back callback that receives control.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import com.example.dr1_draw_sketch.base.navigate
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.base.FragmentUtils
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki

// 0 = camera, 1 = browser, anything else = back
class PickImageClickListener(private val fragment: PickImageFragment, clicker: Int) :
    View.OnClickListener {
    private val clicker = clicker

    override fun onClick(view: View?) {
        when (clicker) {
            0 -> {
                Haki.placement("scPickImage_Camera_CLICK").tracking()

                FragmentUtils.requestPermissionsIfNeeded(
                    fragment,
                    listOf(CameraPermission()),
                    PickImageFragmentHandleClickCameraCallback(fragment)
                ).also {
                    // This runs only when requestPermissionsIfNeeded returns false; on true, this
                    // listener does nothing more.
                    if (!it) {
                        Haki.analytics.logEvent("scPickImage_Camera_CLICK")
                            .also {

                                // NAVIGATE_ID gives the camera screen the action it is meant to
                                // take next, toward the draw option screen.
                                fragment.navigate(
                                    R.id.action_pickImageFragment_to_cameraFragment,
                                    bundleOf("NAVIGATE_ID" to  R.id.action_cameraFragment_to_drawOptionFragment)
                                )
                            }
                    }
                }

            }

            1 -> {
                Haki.placement("scPickImage_Browser_CLICK").tracking()
                Haki.analytics.logEvent("scPickImage_Browser_CLICK")
                // The intent is implicit, so the system picks which installed app opens the web
                // page.
                val ir = Intent(Intent.ACTION_VIEW)
                ir.data = Uri.parse("https://www.google.com")
                fragment.startActivity(ir)
            }

            else -> {
                Haki.placement("scPickImage_BACK").interstitial()
                    .showAdWithDialog(
                        fragment.requireActivity(), PickImageFragmentHandleClickBackCallback(
                            fragment
                        )
                    )
            }
        }
    }
}
