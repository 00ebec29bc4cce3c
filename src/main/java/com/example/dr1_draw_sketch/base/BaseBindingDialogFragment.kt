/*
 * Builds a dialog for a DialogFragment subclass, using a ViewBinding made by the subclass's
 * inflater function as its content. onCreateDialog inflates the binding, calls the
 * onBindingInflated hook, creates the dialog, sets its window options and then makes the binding
 * root its content view. onCreate and onDestroyView are final and only call super.
 */
package com.example.dr1_draw_sketch.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

// ====================================
// Base Binding Dialog Fragment
// ====================================

/**
 * Base class for Dialog Fragments with ViewBinding
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    private val fullScreen: Boolean = false
    private val animationRes: Int? = null

    private lateinit var _binding: VB

    fun getBinding(): VB = _binding

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bindingInflater = getBindingInflater()
        // getBinding reads a lateinit field, so calling it before onCreateDialog has run throws.
        _binding = bindingInflater(layoutInflater)
        // The hook runs before the dialog exists, so overrides can use the binding but not the
        // dialog.
        onBindingInflated()
        val dialog = FullScreenDialog(this, requireContext())
        if (!fullScreen) {
            dialog.window?.setDimAmount(0.5f)
        } else {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (fullScreen && animationRes != null) {
            dialog.window?.attributes?.windowAnimations = animationRes
        }
        dialog.setContentView(getBinding().root)
        return dialog
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called after binding is inflated
     */
    open fun onBindingInflated() {}

    /**
     * Get the ViewBinding inflater function
     */
    abstract fun getBindingInflater(): (LayoutInflater) -> VB
}
