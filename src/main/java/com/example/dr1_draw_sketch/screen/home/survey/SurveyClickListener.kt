package com.example.dr1_draw_sketch.screen.home.survey

import android.view.View
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.Haki

/**
 * The survey's buttons, told apart by [actionId] as SurveyFragment numbers them: 0 Start and 1
 * Done (both go on), 2-4 the ages, 5 the second gender, 6 the first, 7 Close, 8 the policy tick,
 * 9 the colour sample, 10 the sketch sample.
 */
class SurveyClickListener(private val fragment: SurveyFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val vm = fragment.viewModel
        when (actionId) {
            0, 1 -> {
                // Continue goes on only with the policy ticked: the answers are logged, the
                // survey is marked done and closes.
                if (!vm.policySelected.value) return
                Haki.placement("scSurvey_Continue_CLICK").tracking {
                    AgeTracking(fragment)(this)
                    GenderTracking(fragment)(this)
                    SampleTracking(fragment)(this)
                }
                AppPreferences.isDoneSurvey = true
                fragment.navigateBack()
            }
            2 -> vm.ageState.value = SurveyOption.FIRST
            3 -> vm.ageState.value = SurveyOption.SECOND
            4 -> vm.ageState.value = SurveyOption.THIRD
            5 -> vm.genderState.value = SurveyOption.SECOND
            6 -> vm.genderState.value = SurveyOption.FIRST
            7 -> fragment.navigateBack()
            8 -> vm.policySelected.value = !vm.policySelected.value
            9 -> vm.sampleState.value = SurveyOption.FIRST
            10 -> vm.sampleState.value = SurveyOption.SECOND
        }
    }
}
