package com.example.dr1_draw_sketch.screen.setting

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.example.dr1_draw_sketch.extension.copyToClipboard
import com.example.dr1_draw_sketch.extension.setOnSingleClick
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * The premium-sharing dialog (dialog_share_premium, built by [DialogSharingPremiumInflate]): the sharing [code]
 * with a copy button, a share button that sends the code with the app's store link, and a close button. The
 * binding keeps no field for the code text and the copy button, so they are looked up in its root.
 */
class DialogSharingPremium(context: Context, private val code: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSharingPremiumInflate().invoke(layoutInflater)
        setContentView(binding.root)
        DialogSharingPremiumTrackSetupView("scSharePremium_VIEW", null).track()
        binding.root.findViewById<TextView>(R.id.tv_share_code).text = code
        binding.root.findViewById<View>(R.id.btn_copy_code).setOnSingleClick {
            DialogSharingPremiumTrackLambda0("scSharePremium_CopyCode_CLICK", null).track()
            context.copyToClipboard(code)
        }
        // btn_share
        binding.titleText.setOnSingleClick {
            DialogSharingPremiumTrackLambda2("scSharePremium_Share_CLICK", null).track()
            val link = "https://play.google.com/store/apps/details?id=" + context.packageName
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$code $link")
            context.startActivity(Intent.createChooser(send, null))
        }
        // iv_close
        binding.iconView.setOnClickListener { dismiss() }
    }
}
