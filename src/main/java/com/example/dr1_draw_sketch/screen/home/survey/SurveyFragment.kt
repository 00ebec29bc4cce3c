/*
 * Shows an age, gender and sample survey screen and keeps its highlighting in step with a
 * fragment-scoped view model. setupViews logs a view event and gives each tappable view a
 * SurveyClickListener that carries this fragment and a distinct index. It then collects four
 * view-model flows while the view lifecycle is at least STARTED. Each age, gender or sample
 * emission restyles its whole option group by the value's ordinal. Each policy emission recolours
 * the continue button and is copied into `selected`. The tracking classes read the same view-model
 * state through `viewModel`, so what they record matches what the screen shows.
 */
package com.example.dr1_draw_sketch.screen.home.survey

import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.norletor.ar.drawing.drawsketch.paint.R
import app.binding.AgeGenderSurveyBindingBase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The generic arguments tie the base class to the survey layout binding, this fragment's SurveyVM
 * and the activity's MainVM.
 */
class SurveyFragment : BaseFragment2<AgeGenderSurveyBindingBase, SurveyVM, MainVM>() {
    /**
     * Holds a reference to the binding's inflate function; the lazy delegate builds it on first
     * read and returns that same reference afterwards.
     */
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AgeGenderSurveyBindingBase by lazy { AgeGenderSurveyBindingBase::inflate }
    /**
     * Hands the stored reference to the base class through its inflate property on every read.
     */
    override val inflate get() = bindingInflater

    companion object {
        const val ZERO = 0
    }
    /**
     * Mirrors the last value the policy collector received; it starts false and is only updated
     * while that collector runs, so it can lag behind the view model while the view is below
     * STARTED.
     */
    var selected: Boolean = false
    override fun setupViews() {
        // Logged on every call to setupViews, before any listener is attached.
        AnalyticsLogger.logEvent("scSurvey_VIEW")
        // Each view is given its own index, 0 through 10, together with this fragment.
        binding.startButton.setOnClickListener(SurveyClickListener(this, 0))
        binding.continueButton.setOnClickListener(SurveyClickListener(this, 1))
        binding.firstAgeOption.setOnClickListener(SurveyClickListener(this, 2))
        binding.secondAgeOption.setOnClickListener(SurveyClickListener(this, 3))
        binding.thirdAgeOption.setOnClickListener(SurveyClickListener(this, 4))
        // Gender indexes run in reverse to the age options: the second gender option gets 5 and
        // the first gets 6.
        binding.secondGenderOption.setOnClickListener(SurveyClickListener(this, 5))
        binding.firstGenderOption.setOnClickListener(SurveyClickListener(this, 6))
        binding.closeButton.setOnClickListener(SurveyClickListener(this, 7))
        binding.policyCheck.setOnClickListener(SurveyClickListener(this, 8))
        binding.firstSample.setOnClickListener(SurveyClickListener(this, 9))
        binding.secondSample.setOnClickListener(SurveyClickListener(this, 10))
        // Runs in the view's lifecycle scope, so all collection ends when the view is destroyed.
        // repeatOnLifecycle cancels the four collectors when the view drops below STARTED and
        // starts them again on return. Because these flows hold a current value, each restart
        // repaints the screen from the latest state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow needs its own child coroutine because collectLatest suspends for as
                // long as its flow is collected; calling them one after another would leave every
                // flow after the first uncollected.
                launch {
                    viewModel.ageState.collectLatest { age ->
                        // Options are highlighted by the state's position; any other state clears all of them
                        when (age.ordinal){
                            // Every branch sets all three options, so the previous selection never
                            // has to be remembered or cleared separately.
                            0 -> {
                                binding.firstAgeOption.setBackgroundResource(R.drawable.bg_survey_selected)
                                binding.firstAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                                binding.secondAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.secondAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                                binding.thirdAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.thirdAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                            }
                            // Example: an age state with ordinal 1 lands here, which paints the
                            // second option with the selected background and white text and resets
                            // the first and third to the unselected background and gray text.
                            1 -> {
                                binding.firstAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.firstAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                                binding.secondAgeOption.setBackgroundResource(R.drawable.bg_survey_selected)
                                binding.secondAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                                binding.thirdAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.thirdAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                            }
                            2 -> {
                                binding.firstAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.firstAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                                binding.secondAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.secondAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                                binding.thirdAgeOption.setBackgroundResource(R.drawable.bg_survey_selected)
                                binding.thirdAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                            }
                            else -> {
                                binding.firstAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.firstAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                                binding.secondAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.secondAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                                binding.thirdAgeOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.thirdAgeOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                            }
                        }
                    }
                }
                launch {
                    viewModel.genderState.collectLatest { gender ->
                        when (gender.ordinal){
                            // Ordinal 0 selects the first gender option and ordinal 1 the second.
                            // Each branch writes the second option before the first, but both are
                            // always set, so the order does not change the result.
                            0 -> {
                                binding.secondGenderOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.secondGenderOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                                binding.firstGenderOption.setBackgroundResource(R.drawable.bg_survey_selected)
                                binding.firstGenderOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                            }
                            1 -> {
                                binding.secondGenderOption.setBackgroundResource(R.drawable.bg_survey_selected)
                                binding.secondGenderOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                                binding.firstGenderOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.firstGenderOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                            }
                            else -> {
                                binding.secondGenderOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.secondGenderOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                                binding.firstGenderOption.setBackgroundResource(R.drawable.bg_survey_unselected)
                                binding.firstGenderOption.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_gray))
                            }
                        }
                    }
                }
                launch {
                    viewModel.sampleState.collectLatest { sample ->
                        when (sample.ordinal){
                            // Only the check icons change, never the sample views themselves.
                            // Ordinal 0 ticks the first icon, ordinal 1 ticks the second, and any
                            // other value clears both.
                            0 -> {
                                binding.firstSampleCheck.setImageResource(R.drawable.ic_select_box_selected)
                                binding.secondSampleCheck.setImageResource(R.drawable.ic_select_box_unselected)
                            }
                            1 -> {
                                binding.firstSampleCheck.setImageResource(R.drawable.ic_select_box_unselected)
                                binding.secondSampleCheck.setImageResource(R.drawable.ic_select_box_selected)
                            }
                            else -> {
                                binding.firstSampleCheck.setImageResource(R.drawable.ic_select_box_unselected)
                                binding.secondSampleCheck.setImageResource(R.drawable.ic_select_box_unselected)
                            }
                        }
                    }
                }
                launch {
                    viewModel.policySelected.collectLatest { selectPolicy ->
                        selected = selectPolicy
                        // False gives the continue button the gray background and true the primary
                        // one. Only the background changes here, not whether the button responds
                        // to clicks.
                        when (selectPolicy){
                            false ->{
                                binding.continueButton.setBackgroundResource(R.drawable.bg_gray_conner_50)
                            }
                            true ->{
                                binding.continueButton.setBackgroundResource(R.drawable.bg_primary_conner_50)
                            }
                        }
                    }
                }
            }
            }
    }

    /**
     * Created lazily on first access and scoped to the host activity, so every fragment of that
     * activity that asks for MainVM gets the same instance.
     */
    private val activityViewModel: MainVM by activityViewModels()

    /**
     * The ownerProducer returns this fragment, so the SurveyVM lives as long as the fragment does.
     * Because the property is public, the tracking classes in this package can read its state.
     */
    val viewModel: SurveyVM by viewModels(ownerProducer = { this })

}
