package com.example.dr1_draw_sketch.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

/**
 * Navigates only once, safely.
 */
fun Fragment.navigate(directions: NavDirections) {
    // Local to this call, so two separate calls each navigate once.
    var isNavigated = false
    // Navigation waits until RESUMED; if the fragment is destroyed first, the coroutine is
    // cancelled and nothing navigates.
    lifecycleScope.launch {
        // RESUMED ensures we're actively showing something when we try to navigate
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!isNavigated) {
                // Set before the destination check, so a mismatch is never retried; this block
                // reruns each time the lifecycle returns to RESUMED, and only the first run acts.
                isNavigated = true
                val navController = findNavController()
                // Destinations of any other navigator type give null, which never matches, so no
                // navigation happens.
                val currentClassName = navController.currentDestination?.let { dest ->
                    (dest as? FragmentNavigator.Destination)?.className
                        ?: (dest as? DialogFragmentNavigator.Destination)?.className
                }
                // Only navigate if we are currently on this fragment
                if (currentClassName == this@navigate::class.java.name) {
                    navController.navigate(directions)
                }
            }
        }
    }
}

/**
 * Navigates only once, safely.
 */
fun Fragment.navigate(route: String, builder: NavOptionsBuilder.() -> Unit) {
    var isNavigated = false
    lifecycleScope.launch {
        // RESUMED ensures we're actively showing something when we try to navigate
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!isNavigated) {
                isNavigated = true
                // Unlike the id and directions overloads, this does not check the current
                // destination.
                findNavController().navigate(route, builder)
            }
        }
    }
}

/**
 * Navigates only once, safely.
 */
fun Fragment.navigate(route: String, navOptions: NavOptions) {
    var isNavigated = false
    lifecycleScope.launch {
        // RESUMED ensures we're actively showing something when we try to navigate
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!isNavigated) {
                isNavigated = true
                findNavController().navigate(route, navOptions)
            }
        }
    }
}

/**
 * Navigates only once, safely.
 */
fun Fragment.navigate(@IdRes destinationId: Int) {
    var isNavigated = false
    lifecycleScope.launch {
        // RESUMED ensures we're actively showing something when we try to navigate
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!isNavigated) {
                isNavigated = true
                val navController = findNavController()
                val currentClassName = navController.currentDestination?.let { dest ->
                    (dest as? FragmentNavigator.Destination)?.className
                        ?: (dest as? DialogFragmentNavigator.Destination)?.className
                }
                // Only navigate if we are currently on this fragment
                if (currentClassName == this@navigate::class.java.name) {
                    navController.navigate(destinationId)
                }
            }
        }
    }
}

/**
 * Navigates up only once, safely.
 */
fun Fragment.navigateUp() {
    var isNavigated = false
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!isNavigated) {
                isNavigated = true
                // Also not checked against the current destination.
                findNavController().navigateUp()
            }
        }
    }
}
