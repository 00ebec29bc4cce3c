/*
 * Shared helpers for Robolectric tests: restarting the ads library, polling the main looper until
 * a condition holds, and reaching the program's repositories through its application component.
 */
package com.example.dr1_draw_sketch

import android.os.Looper
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.setup.HakiOS
import dev.norletor.haki.Haki
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ads library started as the app's start (HakiOS) starts it, once more for this test's application. */
fun startAds() {
    // The list is cleared first, so plugins from an earlier start are not kept alongside the ones
    // this start adds.
    Haki.haki.plugins.clear()
    HakiOS().create(RuntimeEnvironment.getApplication())
}

/** Runs the main looper until [value] gives something that [done] accepts (10 s at most). */
fun <T> await(value: () -> T, done: (T) -> Boolean): T {
    // 1000 rounds with a 10 ms sleep each gives the 10 s limit, and each round runs the main
    // looper before checking.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        value().let { if (done(it)) return it }
        Thread.sleep(10)
    }
    // value is read once more for the message, after the last check has failed.
    throw AssertionError("condition not reached; last value: ${value()}")
}

/** Runs the main looper until [done] holds (10 s at most). */
fun until(done: () -> Boolean) {
    // With the value itself as the test, the first true result ends the wait.
    await(done) { it }
}

/** The program's own application component: the repositories its screens get. */
val appComponent get() = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as ApplicationComponentImpl

/** The program's own repositories, from [appComponent]: what its screens read and write. */
object AppRepositories {
    /**
     * Each read asks the component's provider again; the application must be MainApplication, or
     * the cast in appComponent throws.
     */
    val draw: DrawRepository get() = appComponent.preferenceProvider.get()
    val local: LocalRepositoryImpl get() = appComponent.repositoryProvider.get()
    val remote: RemoteRepositoryImpl get() = appComponent.databaseProvider.get()

    /** The stored image named [name]. */
    fun image(name: String) = runBlocking { local.getImageByName(name) }
}
