/*
 * Produces CreationExtras for a view model whose owner is resolved lazily, falling back from a
 * caller-given producer to the owner's defaults.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>? = null
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Example: with no extrasProducer, an owner that has a default factory gives its own
        // extras, and any other owner gives CreationExtras.Empty. Resolving ownerLazy here creates
        // the owner if it was not yet created.
        val defaultViewModelCreationExtras: CreationExtras =
            extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
        return defaultViewModelCreationExtras
    }
}
