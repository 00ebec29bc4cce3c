/*
 * Routes a tap on a settings row to one action, chosen by the index the listener was built with:
 * premium offer, language screen, app rating, feedback email, policy page or update check. Every
 * branch except the premium row first sends a placement tracking event and an analytics event
 * under the same key. It then acts through the owning fragment's context, activity or navigation.
 */
package com.example.dr1_draw_sketch.screen.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.extension.rateApp
import com.example.dr1_draw_sketch.extension.sendFeedbackEmail
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import crash.CrashReporter
import dev.norletor.haki.Haki
import update.checkUpdate
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class SettingItemClickListener(private val fragment: SettingFragment, private val index: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // Indices 0 to 4 map to fixed rows; any other value, including a negative one, falls
        // through to the update check.
        when(index){
            0 -> {
                // Only an explicit true counts as subscribed, so a null flag still opens the
                // premium screen.
                if(AppPreferences.isPremiumSubscribed==true){
                    fragment.context?.let {
                        Toast.makeText(it, "You are already a premium member.", Toast.LENGTH_LONG)
                            .show()
                    }
                }else{
                    fragment.navigate(R.id.action_settingFragment_to_premiumFragment)
                }
            }
            1 -> {
                Haki.placement("scSetting_Language_CLICK").tracking()
                Haki.analytics.logEvent("scSetting_Language_CLICK")
                val intent = Intent(fragment.requireActivity(), LanguageActivity::class.java)
                // If a language screen is already running in the task, CLEAR_TOP closes whatever
                // sits above it instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent)
            }
            2 -> {
                Haki.placement("scSetting_RateUs_CLICK").tracking()
                Haki.analytics.logEvent("scSetting_RateUs_CLICK")
                fragment.context?.let {
                    (it as FragmentContextWrapper).rateApp(fragment.lifecycleScope, fragment.activity)
                }
            }
            3 -> {
                Haki.placement("scSetting_Feedback_CLICK").tracking()
                Haki.analytics.logEvent("scSetting_Feedback_CLICK")
                val subject = "Feedback to " + fragment.context?.getString(R.string.app_name)
                // When the fragment has no context, this safe call skips sending the email.
                fragment.context?.sendFeedbackEmail(arrayOf("feedback@studio.example"), subject)
            }
            4 -> {
                Haki.placement("scSetting_Policy_CLICK").tracking()
                Haki.analytics.logEvent("scSetting_Policy_CLICK")
                // Starting a view intent throws when no app can open the link, and the error is
                // only printed, so the tap does nothing.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://studio.example/policy/")
                    fragment.startActivity(intent)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            else -> {
                Haki.placement("scSetting_CheckUpdate_CLICK").tracking()
                Haki.analytics.logEvent("scSetting_CheckUpdate_CLICK")
                // Failures here are printed and also sent to the crash reporter.
                try {
                    fragment.activity?.checkUpdate()
                }catch (e:Exception){
                    e.printStackTrace()
                    CrashReporter.getInstance().recordException(e)
                }
            }
        }
    }
}
