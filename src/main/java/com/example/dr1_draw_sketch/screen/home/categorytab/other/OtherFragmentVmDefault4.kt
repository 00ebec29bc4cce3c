/*
 * Supplies view model creation extras from the owner that the lazy yields. If that owner also
 * implements HasDefaultViewModelProviderFactory, its default creation extras are returned.
 * Otherwise CreationExtras.Empty is returned, so invoke never returns null.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class OtherFragmentVmDefault4(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        var factory: HasDefaultViewModelProviderFactory? = null
        val owner: ViewModelStoreOwner = FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(ownerLazy)
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner
        }
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
