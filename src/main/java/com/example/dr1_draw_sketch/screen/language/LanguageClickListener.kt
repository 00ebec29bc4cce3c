/*
 * Handles taps on the language screen's back and save buttons, choosing the behaviour from the
 * mode it was built with. DEFAULT_MODE goes straight back to MainActivity. Any other mode first
 * shows an interstitial, and inside its callback applies the selected language and then restarts
 * MainActivity.
 */
package com.example.dr1_draw_sketch.screen.language

import analytics.AnalyticsLogger
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.data.model.LanguageDto
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.Haki

class LanguageClickListener(
    private val activity: LanguageActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (mode) {
            LanguageActivity.DEFAULT_MODE -> {
                val intent = Intent(activity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TOP, followed by finish(), keeps the language screen off the
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {
                val interstitial = Haki.placement("scLanguage_Save_CLICK").interstitial()
                interstitial.showAd(activity, {
                    AnalyticsLogger.logEvent("scLanguage_Save_CLICK")
                    (activity.adapter.items as List<LanguageDto>).forEach { item ->
                        if (item.isSelected.value) {
                            // Every selected item saves its nameLocale and restarts MainActivity.
                            // If no item is selected, nothing happens and the screen stays open.
                            AppPreferences.language = item.nameLocale
                            // The stored preference is nameLocale, but the locale that gets
                            // applied is built from the item's locale tag.
                            val localeCompat =
                                androidx.core.os.LocaleListCompat.forLanguageTags(item.locale)
                            AppCompatDelegate.setApplicationLocales(localeCompat)
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                            activity.finish()

                        }
                    }
                })
            }
        }
    }
}
