/*
 * Supplies the CreationExtras used when creating a view model scoped to the fragment's host
 * activity.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtras(
    private val fragment: Fragment, private val extrasProducer: Function0<CreationExtras>? = null
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A given extrasProducer wins; only without one is requireActivity called, which throws if
        // the fragment is not attached.
        val defaultViewModelCreationExtras: CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
