/*
 * Lets tests open app screens in a Robolectric activity that has the app's Hilt components and
 * navigation graph. open stores the start destination, the screens to keep and the arguments in
 * companion fields, then builds ScreenHost. Its onCreate reads them to set up a NavHostFragment
 * and rewrite the graph, and tap and idle drive the main looper afterwards. The companion fields
 * are shared, so the latest open decides what any later onCreate sees.
 */
package com.example.dr1_draw_sketch

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.BaseViewModel
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.norletor.ar.drawing.drawsketch.paint.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Stands for the destinations a test does not open as themselves: a plain screen of the app's base. */
class OtherScreen : BaseFragment2<ViewBinding, SecondaryViewModel, BaseViewModel>() {
    /**
     * The root is a bare FrameLayout, so a destination replaced by OtherScreen shows nothing and
     * needs no layout.
     */
    override val inflate: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ViewBinding =
        { inflater, _, _ -> FrameLayout(inflater.context).let { root -> ViewBinding { root } } }
}

/**
 * Test host with the program's components (through Hilt's activity manager, as InjectableActivity) and the app's
 * navigation graph (res/xml/mobile_navigation.xml) started at [start]; destinations other than [screens] open as
 * [OtherScreen] (a screen's own navigation goes only from the current destination's class).
 */
class ScreenHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so Hilt's activity manager is made only when a component is first asked for.
     */
    private val manager by lazy { ActivityComponentManager(this) }
    lateinit var nav: NavController
    override fun generatedComponent(): Any = manager.generatedComponent()
    /**
     * Wraps the default factory in Hilt's, so the view models of screens shown here are built by
     * Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so it is in place before any view is inflated.
        setTheme(R.style.Theme_DrawSketch)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        // commitNow makes the host exist at once, so navController is usable on the next line, and
        // as primary navigation fragment it is what current looks up.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        // The graph is rewritten before setGraph, so the swapped class names apply from the start
        // destination on, and args go to that start destination.
        nav.setGraph(nav.navInflater.inflate(R.xml.mobile_navigation).apply {
            setStartDestination(start)
            // Only the graph's direct destinations are iterated, so destinations inside nested
            // graphs keep their own class.
            filterIsInstance<FragmentNavigator.Destination>().filter { it.className !in screens }
                .forEach { it.setClassName(OtherScreen::class.java.name) }
        }, args)
    }

    /** The fragment shown at the current destination. */
    val current: Fragment get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** Taps [id] (touch or click, as the view listens) after the click throttle's interval, then lets what it posted run unless [settle] is false. */
    fun tap(id: Int, settle: Boolean = true) = findViewById<View>(id).let { v ->
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // Sends a down and then an up at the view's top-left corner; a clickable view posts its
        // click on the up, which is why idle follows.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }
        // With settle false, the posted click stays queued until the test runs the looper itself.
        if (settle) idle()
    }

    companion object {
        /**
         * These are read by onCreate, so open must assign them before it builds the activity.
         */
        private var start = 0
        private var screens = setOf<String>()
        private var args: Bundle? = null

        /** The host at [start] with [args], with [screens] as themselves (start the process first: startProcess()). */
        fun open(start: Int, vararg screens: Class<out Fragment>, args: Bundle? = null): ScreenHost {
            this.start = start
            this.screens = screens.map { it.name }.toSet()
            this.args = args
            return Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        }

        /**
         * Thirty rounds of running queued work, each followed by a 10 ms sleep, about 300 ms in
         * all, so that background work can post back to the main thread.
         */
        fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
