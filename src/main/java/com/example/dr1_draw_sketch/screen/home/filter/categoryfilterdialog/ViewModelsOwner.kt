/*
 * Casts the object produced by ownerProducer to ViewModelStoreOwner; this throws
 * ClassCastException if that object is not one.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwner(private val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
