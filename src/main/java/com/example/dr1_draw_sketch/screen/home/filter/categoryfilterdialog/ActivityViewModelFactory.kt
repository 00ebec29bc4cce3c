/*
 * Returns the host activity's default ViewModelProvider.Factory on each call, so it must only run
 * while the fragment is attached to an activity.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
