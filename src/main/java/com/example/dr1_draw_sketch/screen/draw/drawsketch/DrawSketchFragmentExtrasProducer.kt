/*
 * Supplies CreationExtras by trying, in order, the result of extrasProducer, the owner's default
 * extras when it is a HasDefaultViewModelProviderFactory, then CreationExtras.Empty. ownerLazy is
 * resolved only when the first source gives null.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DrawSketchFragmentExtrasProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
