/*
 * Inflates the dialog_share_premium layout without a parent and binds its seven required child
 * views into a VariantLayoutBinding. It implements (LayoutInflater) -> VariantLayoutBinding, so it
 * can be passed wherever such a function is expected. Each lookup runs only if the previous one
 * found its view. If any lookup returns null, control falls out of the nesting to the final throw.
 * The root is cast to ConstraintLayout, so a different root type fails with a ClassCastException
 * instead.
 */
package com.example.dr1_draw_sketch.screen.setting

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.VariantLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.norletor.ar.drawing.drawsketch.paint.R
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DialogSharingPremiumInflate :
    (LayoutInflater) -> VariantLayoutBinding {
    override fun invoke(p0: LayoutInflater): VariantLayoutBinding {
        // With a null parent and attachToRoot false, the returned view is the layout's own root
        // and is not attached to anything.
        val rootView = p0.inflate(R.layout.dialog_share_premium, null, false)
        // i is reassigned before every lookup, so it always holds the ID of the view being
        // searched for. The error message depends on this.
        var i = R.id.btn_copy_code
        val btnCopyCode = ViewBindings.findChildViewById<ImageView>(rootView, i)

        if (btnCopyCode != null) {
            i = R.id.btn_share
            val btnShare = ViewBindings.findChildViewById<TextView>(rootView, i)

            if (btnShare != null) {
                i = R.id.iv_close
                val ivClose = ViewBindings.findChildViewById<ImageView>(rootView, i)

                if (ivClose != null) {
                    i = R.id.iv_image
                    val ivImage = ViewBindings.findChildViewById<LottieAnimationView>(rootView, i)

                    if (ivImage != null) {
                        i = R.id.ll_code
                        val llCode = ViewBindings.findChildViewById<LinearLayout>(rootView, i)

                        if (llCode != null) {
                            i = R.id.tvDescription
                            val tvDescription = ViewBindings.findChildViewById<TextView>(rootView, i)

                            if (tvDescription != null) {
                                i = R.id.tv_share_code
                                val tvShareCode = ViewBindings.findChildViewById<TextView>(rootView, i)

                                if (tvShareCode != null) {
                                    // Arguments follow the constructor's order: the root, then
                                    // btn_copy_code, btn_share, iv_close, iv_image, ll_code,
                                    // tvDescription and tv_share_code.
                                    return VariantLayoutBinding(rootView as ConstraintLayout,
                                        btnCopyCode,
                                        btnShare,
                                        ivClose,
                                        ivImage,
                                        llCode,
                                        tvDescription,
                                        tvShareCode)
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if btn_share is absent, i still holds R.id.btn_share. The message then ends
        // with that ID's full resource name from getResourceName.
        throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i))
    }
}
