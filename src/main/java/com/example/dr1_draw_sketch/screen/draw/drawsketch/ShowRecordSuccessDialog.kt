/*
 * Shows a dialog once a recording is saved to outPath, offering buttons to open, save or share
 * that file. Each button runs its action and then dismisses the dialog. The dialog is skipped when
 * the fragment is detached or has no context. A hand-click animation plays once over part of its
 * length, and when it ends the close button takes its place.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.animation.Animator
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import app.binding.DialogRecordSuccessBinding
import dev.norletor.haki.Haki

class ShowRecordSuccessDialog(private val fragment: DrawSketchFragment) : (String) -> Unit {

    override fun invoke(outPath: String) {
        if (fragment.isAdded) {
            fragment.context?.let { ctx ->
                val openHomeApp = ContextActionOne(fragment)
                val rateApp = ContextActionTwo(fragment)
                val openVideo = OpenVideoAction(fragment, outPath)
                val dialogAlert = AlertDialog.Builder(ctx)
                    .create()
                // The window exists once create() has returned; its transparent background lets
                // the inflated layout's own background show without a framed dialog box behind it.
                if (dialogAlert.window != null) {
                    dialogAlert.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                }
                val dialogBinding = DialogRecordSuccessBinding.inflate(LayoutInflater.from(ctx))
                dialogAlert.setView(dialogBinding.root)
                // Tracking is logged on each invocation, before the dialog is shown.
                Haki.placement("popRecord_VIEW").tracking()

                dialogBinding.lottieAnimationViewHandClick.let {
                    // Playback is clipped to the first 40% of the Lottie animation, so
                    // onAnimationEnd fires at the 0.4 progress mark.
                    it.setMinAndMaxProgress(0f, 0.4f)
                    it.addAnimatorListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // When the animation ends, the hand is hidden and the close button is
                            // shown.
                            dialogBinding.lottieAnimationViewHandClick.visibility = View.GONE
                            dialogBinding.ivClose.visibility = View.VISIBLE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }

                dialogBinding.ivClose.setOnClickListener {
                    dialogAlert.dismiss()
                }
                dialogBinding.tvOpenVideo.setOnClickListener {
                    openVideo.invoke()
                    dialogAlert.dismiss()
                }
                // Save and share use the context captured when the dialog was built, not the
                // fragment's current context.
                dialogBinding.tvSave.setOnClickListener {
                    saveVideo(ctx, outPath)
                    dialogAlert.dismiss()
                }
                dialogBinding.tvShare.setOnClickListener {
                    shareVideo(ctx, outPath)
                    dialogAlert.dismiss()
                }
                dialogAlert.show()
            }
        }

    }
}
