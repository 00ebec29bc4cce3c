/*
 * Routes a click by actionId: 0 asks the Haki placement for an interstitial, passing
 * SearchFragmentHandleClickBack as its handler; any other id resets the query.
 */
package com.example.dr1_draw_sketch.screen.home.search

import android.view.View
import dev.norletor.haki.Haki

class SearchClickListener(
    private val fragment: SearchFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                Haki.placement("scSearch_BACK")
                    .interstitial()
                    .showAd(
                        fragment.requireActivity(),
                        SearchFragmentHandleClickBack(fragment)
                    )
            }
            else -> {
                // An empty query matches every image whose categoryName or keyword is non-null,
                // because contains("") is true.
                fragment.viewModel.onSearchTextChanged("")
            }
        }
    }
}
