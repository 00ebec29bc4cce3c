package com.example.dr1_draw_sketch.screen.home.categorytab.other

import androidx.fragment.app.FragmentViewModelLazyKt

import kotlin.jvm.internal.Lambda

class OtherFragmentVmDefault3 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        // Returns the view model store of the owner obtained with a null argument.
        return FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(null).viewModelStore
    }
}
