package com.example.dr1_draw_sketch.screen.premium

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.example.dr1_draw_sketch.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens [destination] in MainActivity's navigation host, the app started as the program starts it (start the
 * content server and App Startup first: startProcess()). Destinations of other issues whose classes are not in
 * the build yet stand as empty fragments.
 */
fun openScreen(destination: Int): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java)
    controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(loader: ClassLoader, name: String) =
            runCatching { super.instantiate(loader, name) }.getOrElse { Fragment() }
    }
    val activity = controller.setup().get()
    activity.navController.navigate(destination)
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
