/*
 * Shows the language picker and styles its status bar. The language list comes from ImageSaver, is
 * converted to DTOs and has the saved language marked selected, then it is handed to
 * LanguageAdapter through a DiffUtil pass. The back and save buttons share LanguageClickListener
 * and differ only by the mode they pass. An inline native ad with a customised NativeTemplate
 * fills adsContainer. System back runs an interstitial before closing, and onDestroy releases the
 * adapter's holders before the activity goes away.
 */
package com.example.dr1_draw_sketch.screen.language

import analytics.AnalyticsLogger
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.base.BaseActivity
import com.example.dr1_draw_sketch.base.BaseDiffCallback
import com.example.dr1_draw_sketch.data.model.toDto
import app.binding.LanguageScreenBinding
import com.example.dr1_draw_sketch.screen.language.adapter.LanguageAdapter
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.ImageSaver
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate

class LanguageActivity : BaseActivity<LanguageScreenBinding>() {
    /**
     * This holds the inflate function reference, not a binding, and createBinding hands it to
     * BaseActivity.
     */
    private val bindingInflater by lazy { LanguageScreenBinding::inflate }

    /**
     * The adapter is public because LanguageClickListener reads adapter.items on save to find the
     * selected language.
     */
    val adapter by lazy {
        LanguageAdapter()
    }

    override fun createBinding() = bindingInflater


    override fun setupViews() {
        AnalyticsLogger.logEvent("scLanguage_VIEW")


        // The status bar colour only applies while this flag is set. The light-status-bar flag
        // switches to dark icons so they stay visible on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        binding.apply {
            backButton.setOnClickListener(
                LanguageClickListener(
                    this@LanguageActivity,
                    DEFAULT_MODE
                )
            )
            val languagesList = ImageSaver.getLanguages().map { it.toDto() }


            // Preselect the saved language, or the first one when none has been saved yet
            // first() throws on an empty list, so this step needs getLanguages() to return at
            // least one entry.
            (languagesList.firstOrNull { it.nameLocale == AppPreferences.language } ?: languagesList.first()).updateSelected(true)


            // The diff runs from the adapter's current items to a copy of the new list. The items
            // are assigned before dispatchUpdatesTo, so the adapter already reports the new
            // contents when the change notifications arrive.
            val diffCallback =
                BaseDiffCallback(adapter.items, ArrayList(languagesList))
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            adapter.items = languagesList
            diffResult.dispatchUpdatesTo(adapter)
            languageList.adapter = adapter

            languageList.layoutManager = LinearLayoutManager(this@LanguageActivity).apply {
                orientation = RecyclerView.VERTICAL
            }

            // Any mode other than DEFAULT_MODE sends the listener to its save branch, so 1 stands
            // for save.
            saveButton.setOnClickListener(
                LanguageClickListener(
                    this@LanguageActivity,
                    1
                )
            )

        }

        val nativeAd = Haki.placement("scLanguage_INLINE_Bottom").native()
        val holderNative = NativeTemplate.BIG1
        holderNative.let {
            it.layoutBorderColor = ContextCompat.getColor(this, R.color.white_ads)
            it.adAttributionColor = ContextCompat.getColor(this, R.color.yellow)
            it.buttonColor = ContextCompat.getColor(this, R.color.primary_ads)
            it.buttonRadius = 50
            it.layoutRadius = 16
            it.layoutBackgroundColor = ContextCompat.getColor(this, R.color.background_ads)
            it.textColor = -13220010
            it.buttonTextColor = Color.WHITE
            it.layoutPadding = 8
        }

        val viewNative = nativeAd.getView(this, holderNative)

        // Clearing the container first means it holds only this one ad view, even if setupViews
        // runs again.
        binding.adsContainer.removeAllViews()
        binding.adsContainer.addView(viewNative)

        // The adapter gets a callback whose result is whether AppPreferences.isAdsIndia is exactly
        // true, so a null value counts as false.
        adapter.onLanguageClick = {
            AppPreferences.isAdsIndia == true
        }

    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onBackPressed() {
        val interstitial = Haki.placement("scLanguage_BACK", false).interstitial()
        interstitial.showAd(this, {
            AnalyticsLogger.logEvent("scLanguage_BACK")
            // The screen closes only when the interstitial flow calls this callback, and the back
            // event is logged at that same moment.
            super.onBackPressed()

        })
    }

    override fun onDestroy() {
        // The adapter's holders are released before super.onDestroy tears down the activity.
        adapter.destroyHolders()
        super.onDestroy()
    }
}
