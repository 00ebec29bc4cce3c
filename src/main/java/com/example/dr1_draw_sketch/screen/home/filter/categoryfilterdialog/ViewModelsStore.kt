/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call resolves the owner, and
 * later calls reuse it.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStore(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
