/*
 * Returns the host activity's ViewModelStore, so view models created with it are shared with the
 * activity rather than the fragment.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
