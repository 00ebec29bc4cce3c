/*
 * Returns the fragment it was built with, so the fragment itself acts as the view model owner.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.fragment.app.Fragment

class FragmentOwner(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
