/*
 * Returns the default view model provider factory of the owner that the lazy yields. This only
 * succeeds when the owner implements HasDefaultViewModelProviderFactory and its factory is
 * non-null. In every other case invoke throws NullPointerException, so callers get either a
 * factory or an exception, never null.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class OtherFragmentVmDefault5(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        val owner: ViewModelStoreOwner = FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(ownerLazy)
        val factory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null
        if (factory != null) {
            val defaultViewModelProviderFactory = factory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        throw NullPointerException()
    }
}
