/*
 * Helpers shared by the start tests. startProcess brings up the content server and the providers
 * the platform would start, and must run before any activity is built. launchMain, openScreen and
 * screen build MainActivity and look inside it. awaitMain and awaitStarted advance the Robolectric
 * main looper in small slices while the app's background work runs on real threads.
 */
package com.example.dr1_draw_sketch.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import contentserver.ContentServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.media.StandInMediaStore

/** What Android does before the first activity: the content server stand-in, App Startup (HakiOS), the media store. */
fun startProcess(): ContentServer = ContentServer.start().also {
    // Every API call the app makes goes to this test's server, which picks a new free port each
    // time it starts.
    ApiRepositoryImpl.baseUrl = it.baseUrl
    // App Startup's singleton would outlive Robolectric's per-test application and skip HakiOS
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    Robolectric.setupContentProvider(StandInMediaStore::class.java, "media")
}

/** MainActivity as the launcher (or [intent]) starts it, after [startProcess]. */
fun launchMain(intent: Intent? = null): MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

/** Opens [destination] with [args] in MainActivity's navigation host, after [startProcess]. */
fun openScreen(destination: Int, args: Bundle? = null): MainActivity = launchMain().apply {
    navController.navigate(destination, args)
    // Idles the looper so the navigation's fragment transaction has run before the caller uses
    // screen().
    shadowOf(Looper.getMainLooper()).idle()
}

/** The fragment at the navigation host's current destination. */
fun MainActivity.screen(): Fragment = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]

/** Drives the main looper (the app's coroutines and IO go on meanwhile) until [done] holds. */
fun <T : Any> awaitMain(seconds: Int = 10, done: () -> T?): T? {
    // Each second of waiting is 20 slices of 50 ms of looper time. The 10 ms real sleep gives
    // background threads time to run, so the full 10-second wait costs about 2 s of real sleep.
    repeat(seconds * 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // done is checked after every slice, and its first non-null value is returned at once.
        done()?.let { return it }
        Thread.sleep(10)
    }
    return null
}

/**
 * nextStartedActivity removes the intent it returns, so each started activity is reported once;
 * the result is null if nothing starts within 10 s.
 */
fun Activity.awaitStarted(): Intent? = awaitMain { shadowOf(this).nextStartedActivity }
