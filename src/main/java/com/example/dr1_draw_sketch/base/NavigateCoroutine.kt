package com.example.dr1_draw_sketch.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import kotlin.jvm.internal.Ref

// ====================================
// repeatOnLifecycle Extensions
// ====================================

/**
 * Helper to navigate safely using repeatOnLifecycle
 */
suspend fun BaseFragment2<*, *, *>.navigateCoroutine(
    navId: Int, 
    args: Bundle?, 
    navigated: Ref.BooleanRef
) {
    // The block reruns each time the fragment returns to RESUMED, and this call suspends until the
    // fragment is destroyed.
    this.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (!navigated.element) {
            // Null-safe check for navController
            if (navController != null) {
                // The flag is set before the destination check, so later resumes never retry, even
                // when this attempt did not navigate.
                navigated.element = true
                
                // Class name of the current destination, fragment or dialog
                val currentClassName = navController?.currentDestination?.let {
                    (it as? FragmentNavigator.Destination)?.className
                        ?: (it as? DialogFragmentNavigator.Destination)?.className
                }

                // Only navigate while this fragment is the current destination
                if (currentClassName == this@navigateCoroutine.javaClass.name) {
                    navController?.navigate(
                        navId,
                        args,
                        navOptionsBuilder.build()
                    )
                }
            }
        }
    }
}
