package com.example.dr1_draw_sketch.screen.explore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.Repositories
import com.example.dr1_draw_sketch.startAds
import com.norletor.ar.drawing.drawsketch.paint.R
import java.lang.reflect.ParameterizedType
import org.robolectric.Robolectric

/** The app's repositories (see [Repositories]) with its ads started, and a host for one screen over them. */
class ScreenRepos : Repositories() {
    /** Builds each screen's view model (constructor: repositories in the order the app gives them). */
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repos = listOf(draw, local, remote)
            val constructor = modelClass.constructors.single()
            return modelClass.cast(constructor.newInstance(*repos.take(constructor.parameterCount).toTypedArray()))
        }
    }

    init {
        startAds()
    }

    /** Opens [screen], the app graph's destination [start], with [args]; the graph's other screens are placeholders. */
    fun <F : Fragment> open(screen: Class<F>, start: Int, args: Bundle? = null): ScreenHostActivity {
        ScreenHostActivity.repos = this
        ScreenHostActivity.screen = screen
        ScreenHostActivity.start = start
        ScreenHostActivity.args = args
        return Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
    }
}

class Placeholder : Fragment()

/** Test host: the app's navigation graph with one screen at its start; view models from [ScreenRepos.factory]. */
class ScreenHostActivity : AppCompatActivity() {
    companion object {
        lateinit var repos: ScreenRepos
        lateinit var screen: Class<out Fragment>
        var start = 0
        var args: Bundle? = null
    }

    lateinit var nav: NavController
    val screenFragment: Fragment get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_DrawSketch)
        super.onCreate(savedInstanceState)
        ViewModelProvider(this, repos.factory)[MainVM::class.java]
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, state: Bundle?) {
                val types = (f.javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments ?: return
                @Suppress("UNCHECKED_CAST")
                ViewModelProvider(f, repos.factory)[types[1] as Class<ViewModel>]
            }
        }, true)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.setGraph(nav.navInflater.inflate(R.xml.mobile_navigation).apply {
            setStartDestination(start)
            filterIsInstance<FragmentNavigator.Destination>().filter { it.className != screen.name }
                .forEach { it.setClassName(Placeholder::class.java.name) }
        }, args)
    }
}
