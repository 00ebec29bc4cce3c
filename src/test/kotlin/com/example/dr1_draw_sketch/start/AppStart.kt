/*
 * Walks the app's chain of screens, starting from the launcher intent. Each activity that is
 * started is built with Robolectric, and awaitStarted then lets it run until it launches the next
 * intent. The screen is printed, and the loop stops when an activity starts nothing within the
 * wait. startProcess must come before any activity is built. The server is stopped in finally, so
 * it also stops when a screen throws.
 */
package com.example.dr1_draw_sketch.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * The README's start: runs the app from its launcher activity with the content-server stand-in, doing
 * only the host's part (starting the process's App Startup provider, driving the main looper, building
 * each activity the app starts) and printing every screen it reaches. Left out of `mvn test`; run with
 * `-Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // Sends Log output to stdout, so the app's own logs appear between the printed screens.
        ShadowLog.stream = System.out
        val server = startProcess()
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                // the app's own work (server sync, ads, timers) goes on until it starts the next activity
                intent = activity.awaitStarted()
                // The screen is printed after the wait, so the tree shows it as it stood when it
                // handed over, not as it was first built.
                printScreen(activity)
            }
        } finally {
            server.stop()
        }
    }

    private fun printScreen(activity: Activity) {
        println("== screen: ${activity.javaClass.name}")
        // Only the first NavHostFragment among the top-level fragments is used. Activities that
        // are not FragmentActivity, or that have no host, print no destination line.
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        host?.navController?.currentDestination?.let { println("   destination: ${activity.resources.getResourceEntryName(it.id)}") }
        printViews(activity.window.decorView)
    }

    private fun printViews(view: View) {
        // A hidden view is skipped together with its whole subtree, because none of its children
        // can be shown either.
        if (!view.isShown) return
        // getResourceEntryName throws for an id with no resource entry, such as a generated one;
        // runCatching turns that into null.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // A line is printed only for a view with an id name or non-blank text, for example `
        // title: "Hello"` or `   -: "OK"`. Containers without either print nothing but are still
        // walked.
        if (id != null || text != null) println("   ${id ?: "-"}${text?.let { ": \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i))
    }
}
