package com.example.dr1_draw_sketch.screen.customcamera

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import com.example.dr1_draw_sketch.screen.pickimage.PickImageFragment
import com.norletor.ar.drawing.drawsketch.paint.R
import contentserver.ContentServer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.media.StandInMediaStore

/**
 * Test host with the program's components (through Hilt's activity manager, as InjectableActivity)
 * and the app's navigation graph started at [start]; the screens of other issues are placeholders.
 */
class CameraHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val manager by lazy { ActivityComponentManager(this) }
    lateinit var nav: NavController
    override fun generatedComponent(): Any = manager.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name in ours) super.instantiate(loader, name) else Fragment()
        }
        setTheme(R.style.Theme_DrawSketch)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.graph = nav.navInflater.inflate(R.xml.mobile_navigation).apply { setStartDestination(start) }
    }

    val screen: Fragment get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** Taps [id] (touch or click, as the view listens) after the click throttle's interval. */
    fun tap(id: Int) = findViewById<View>(id).let { v ->
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }
        idle()
    }

    companion object {
        private val ours = setOf(CameraFragment::class.java.name, PickImageFragment::class.java.name, NavHostFragment::class.java.name)
        private var start = 0

        /** The process as Android starts it (content server stand-in, App Startup, media store), and the host at [start]. */
        fun open(start: Int): CameraHost {
            ApiRepositoryImpl.baseUrl = ContentServer.start().baseUrl
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            Robolectric.setupContentProvider(StandInMediaStore::class.java, "media")
            this.start = start
            return Robolectric.buildActivity(CameraHost::class.java).setup().get()
        }

        fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
