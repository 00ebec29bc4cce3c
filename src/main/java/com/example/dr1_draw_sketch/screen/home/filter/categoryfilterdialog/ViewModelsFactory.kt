/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner: the owner's default factory
 * when it has one, otherwise the fragment's own default factory.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The else branch returns straight from invoke and skips this assignment, but the value
        // returned is the same.
        val defaultViewModelProviderFactory: ViewModelProvider.Factory =
            ownerLazy.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelProviderFactory
                else return fragment.defaultViewModelProviderFactory
            }
        return defaultViewModelProviderFactory
    }
}
