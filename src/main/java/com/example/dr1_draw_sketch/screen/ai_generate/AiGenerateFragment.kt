/*
 * Builds the AI prompt screen: a prompt field with a length counter, Generate and hint buttons, a
 * help icon, a shine animation and a bottom native ad. Both buttons log their click to
 * AnalyticsLogger, and also to Timber and the crash log on an IO coroutine, then show a Coming
 * soon toast. A back press goes through an interstitial placement before navigateBack runs. All
 * wiring is done once in setupViews against the view binding.
 */
package com.example.dr1_draw_sketch.screen.ai_generate

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import app.binding.EditContentBaseBinding
import com.example.dr1_draw_sketch.extension.onTextChanged
import com.example.dr1_draw_sketch.extension.setOnSingleClick
import com.google.firebase.analytics.ktx.analytics
import crash.CrashReporter
import com.google.firebase.ktx.Firebase
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import dev.norletor.haki.extension.launchInScope as launchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import android.view.inputmethod.InputMethodManager

class AiGenerateFragment :
    BaseFragment2<EditContentBaseBinding, SecondaryViewModel, MainVM>() {

    /**
     * Overrides the base class's inflate hook with the generated binding's inflate function.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> EditContentBaseBinding by lazy {
        EditContentBaseBinding::inflate
    }
    private val viewBinding get() = binding

    /**
     * Activity-scoped, so this is the same MainVM instance that the host activity and its other
     * fragments get.
     */
    private val viewModel by activityViewModels<MainVM>()

    override fun onBackPressed() {
        // Guards requireActivity, which throws when the fragment is detached. navigateBack is only
        // called from the showAd callback, so navigation waits for the ad step.
        if (isAdded) {
            Haki.placement("scAIGenerate_BACK").interstitial()
                .showAd(requireActivity()) {
                    navigateBack()
                }
        }
    }

    override fun setupViews() {

        Haki.track("scAIGenerate_VIEW")
        viewBinding.run {
            helpIcon.setOnClickListener(
                SwitchClickListener(
                    0,
                    viewBinding,
                    this@AiGenerateFragment
                )
            )
            // Collected in the view lifecycle scope, so updates stop along with the view. The
            // counter shows the length followed by a slash: typing "sketch" gives "6/".
            editText.onTextChanged(viewLifecycleOwner.lifecycleScope) {
                promptText.text = "${it.length}/"
            }

            btSketch.setOnSingleClick {
                val analytics = AnalyticsLogger
                val bundle = Bundle()
                // The current prompt is stored under key ab, and the same key is set again below
                // for the log message.
                bundle.putString("ab", editText.text.toString())
                analytics.logEvent("scAIGenerate_Generate_CLICK", bundle)
                // Mirror the event to Timber and the crash log in the background
                CoroutineScope(Dispatchers.IO).launchTask {
                    val crashlytics = CrashReporter.getInstance()
                    val params = Bundle()
                    params.putString("ab", editText.text.toString())
                    val builder = StringBuilder().append("scAIGenerate_Generate_CLICK").append(' ')
                    // params always holds the prompt here, so the message is the event name, a
                    // space and the Bundle as JSON.
                    val json = if (params.size() > 0) Haki.gson.toJson(params) else ""
                    val message = builder.append(json).toString()
                    Timber.i(message)
                    crashlytics.log(message)
                }

                // Haki gets its own event, separate from the AnalyticsLogger call above.
                Haki.track("scAIGenerate_Generate_CLICK")
                Toast.makeText(requireContext(), "Coming soon", Toast.LENGTH_LONG).show()
            }

            tipsLayout.setOnSingleClick {
                AnalyticsLogger.logEvent("scAIGenerate_Hint_CLICK", Bundle())
                CoroutineScope(Dispatchers.IO).launchTask {
                    val crashlytics = CrashReporter.getInstance()
                    val params = Bundle()
                    val builder = StringBuilder().append("scAIGenerate_Hint_CLICK").append(' ')
                    // params is empty here, so nothing follows the space after the event name in
                    // the logged message.
                    val json = if (params.size() > 0) Haki.gson.toJson(params) else ""
                    val message = builder.append(json).toString()
                    Timber.i(message)
                    crashlytics.log(message)
                }
                Toast.makeText(requireContext(), "Coming soon", Toast.LENGTH_LONG).show()
            }

            // A tap outside the prompt hides the keyboard.
            viewBinding.root.setOnClickListener {
                // getSystemService can return null, hence the safe call.
                ContextCompat.getSystemService(viewBinding.editText.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(viewBinding.editText.windowToken, 0)
            }


            // Runs the left-to-right shine on shineView. FadeAnimationListener receives the same
            // Animation and the binding for its callbacks.
            val shineAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_left_to_right)
            viewBinding.shineView.startAnimation(shineAnimation)
            shineAnimation.setAnimationListener(
                FadeAnimationListener(
                    viewBinding,
                    shineAnimation,
                    0
                )
            )

            // The bottom native ad view is styled with BIG1 template colors, radii and padding,
            // then added to frame.
            val nativeCollapse = Haki.placement("scAIGenerate_INLINE_Bottom").native()
            val view = nativeCollapse.getView(
                requireActivity(),
                NativeTemplate.BIG1.apply {
                    layoutBorderColor  = ContextCompat.getColor(requireContext(), R.color.background_ads)
                    adAttributionColor = ContextCompat.getColor(requireContext(), R.color.yellow)
                    buttonColor        = ContextCompat.getColor(requireContext(), R.color.primary_ads)
                    buttonRadius       = 50
                    layoutRadius       = 10
                    layoutBackgroundColor= ContextCompat.getColor(requireContext(), R.color.white_ads)
                    layoutPadding        = 8
                }
            )
            frame.addView(view)
        }



    }
}
