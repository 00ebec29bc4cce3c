/*
 * Helpers shared by the base fragment. The permission helper asks one permission centre at a time
 * and chains to the next centre once the current one is granted. The extensions start navigation
 * and repeating work in coroutines. The permission helper keeps its progress in each centre's
 * onGranted callback, so a centre remembers only one pending request.
 */
package com.example.dr1_draw_sketch.base

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.shared.permission.Permission
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

object FragmentUtils {
    /**
     * Asks for the permissions of [permissions] that are not granted yet, through their permission
     * centres. Returns false, running nothing, when all are granted (the caller goes on itself);
     * otherwise it starts the request and returns true: a grant runs [onGranted], a denial shows
     * the centre's rationale dialog.
     */
    @JvmStatic
    fun requestPermissionsIfNeeded(fragment: Fragment, permissions: List<Permission>, onGranted: () -> Unit): Boolean {
        val activity = fragment.requireActivity()
        // Example: with a camera entry and a storage entry where only camera is granted, the
        // storage centre is picked and the camera entry stays in rest.
        val center = permissions.map { it.handler }.firstOrNull { !it.hasPermissions(activity) } ?: return false
        // Every entry with this centre is removed by identity, so each recursive call gets a
        // strictly shorter list and the chain ends.
        val rest = permissions.filter { it.handler !== center }
        // The launcher is looked up by the activity's simple class name; when none is registered
        // under it, the call returns false without launching.
        @Suppress("UNCHECKED_CAST")
        val launcher = center.launchers[activity.javaClass.simpleName] as? ActivityResultLauncher<Array<String>>
            ?: return false
        // This assignment replaces any callback an earlier request left on the same centre.
        center.onGranted = { _: Any? ->
            // The other centres of the list are asked in turn once this one is granted.
            if (!requestPermissionsIfNeeded(fragment, rest, onGranted)) onGranted()
        }
        launcher.launch(center.permissions)
        return true
    }
}

/** [FragmentUtils.requestPermissionsIfNeeded] for the fragment itself. */
fun Fragment.checkPermissions(permissions: List<Permission>, onGranted: () -> Unit): Boolean =
    FragmentUtils.requestPermissionsIfNeeded(this, permissions, onGranted)

/** Navigates once to [id] with [args], while this fragment is the current destination. */
fun BaseFragment2<*, *, *>.navigate(@IdRes id: Int, args: Bundle? = null) {
    val navigated = Ref.BooleanRef()
    // Launched in the fragment's scope rather than the view's, so it is not cancelled with the
    // view; each call gets a new flag, which starts false.
    lifecycleScope.launch { navigateCoroutine(id, args, navigated) }
}

/** Runs [block] while the view is at least in [state], restarting it each time it gets there. */
fun BaseFragment2<*, *, *>.repeatOnViewLifecycle(state: Lifecycle.State, block: suspend () -> Unit) {
    // viewLifecycleOwner throws when the fragment has no view, so call this between onCreateView
    // and onDestroyView; the work is cancelled with the view.
    viewLifecycleOwner.lifecycleScope.launch { observeCoroutine(state, block) }
}
