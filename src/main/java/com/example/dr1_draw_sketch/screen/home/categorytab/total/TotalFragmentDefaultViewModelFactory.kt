package com.example.dr1_draw_sketch.screen.home.categorytab.total

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Lambda producing the ViewModelProvider.Factory: the owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, otherwise the Fragment's default factory.
 */
class TotalFragmentDefaultViewModelFactory(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * The owner is read from the lazy only when a factory is first requested, not when this lambda
     * is built.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // Owners without their own default factory fall back to the fragment's, so a factory is
        // always returned.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
