/*
 * Checks this package's Fragment navigate-by-id and navigateUp helpers against a real
 * NavController hosted under Robolectric. NavHostActivity builds a graph with two destinations
 * declared by route. The test drives the graph from the fragment that is shown, and after each
 * call it idles the main looper so the fragment transactions finish before the current destination
 * is read. The middle step shows that a fragment which is no longer the current destination cannot
 * move the controller.
 */
package com.example.dr1_draw_sketch.extension

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

class FirstScreen : Fragment()
class SecondScreen : Fragment()

/** Test host: a NavHostFragment with two fragment destinations, under the app's theme. */
class NavHostActivity : AppCompatActivity() {
    lateinit var host: NavHostFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = NavHostFragment()
        // commitNow attaches the host before its navController is used on the next line. Making it
        // the primary navigation fragment lets the test reach the shown screen through
        // childFragmentManager.primaryNavigationFragment.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "first") {
            fragment<FirstScreen>("first")
            fragment<SecondScreen>("second")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationExtTest {
    /**
     * setup() runs the activity through onCreate and onResume, so the graph is set and the start
     * destination "first" is already shown when the host is returned.
     */
    private fun host() = Robolectric.buildActivity(NavHostActivity::class.java).setup().get().host

    @Test
    fun navigatesOnceFromTheCurrentDestinationOnly() {
        val host = host()
        val nav = host.navController
        val first = host.childFragmentManager.primaryNavigationFragment!!
        // Destinations are declared by route, so the numeric id that navigate takes has to be read
        // back from the graph.
        val secondId = nav.graph.findNode("second")!!.id
        first.navigate(secondId)
        ShadowLooper.idleMainLooper()
        assertEquals("second", nav.currentDestination?.route)

        // the first screen is no longer current: its id navigation does nothing
        first.navigate(nav.graph.findNode("first")!!.id)
        ShadowLooper.idleMainLooper()
        assertEquals("second", nav.currentDestination?.route)

        // Read again after the move, because the primary navigation fragment is now the
        // SecondScreen instance.
        val second = host.childFragmentManager.primaryNavigationFragment!!
        second.navigateUp()
        ShadowLooper.idleMainLooper()
        assertEquals("first", nav.currentDestination?.route)
    }
}
