/*
 * Wraps FragmentOtherBinding's inflate as a three-argument function. It inflates
 * R.layout.fragment_other under the given parent without attaching it, adds the view to the parent
 * only when the flag is true, and wraps the root in a FragmentOtherBinding. The root must be a
 * FrameLayout.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import databinding.FragmentOtherBinding

import com.norletor.ar.drawing.drawsketch.paint.R

import kotlin.jvm.internal.FunctionReferenceImpl

internal object OtherFragmentInflateRef : FunctionReferenceImpl(3, FragmentOtherBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/dr1_draw_sketch/databinding/FragmentOtherBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentOtherBinding {
        val root = p1.inflate(R.layout.fragment_other, p2, false)
        // When the flag is true the parent must be non-null, or `!!` throws.
        if (p3) p2!!.addView(root)
        if (root == null) {
            throw NullPointerException("rootView")
        }
        return FragmentOtherBinding(root as FrameLayout)
    }
}
