package com.example.dr1_draw_sketch.screen.home.categorytab.other

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class OtherFragmentVmDefault3(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        // Returns the view model store of the owner that the lazy holds.
        return FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(ownerLazy).viewModelStore
    }
}
