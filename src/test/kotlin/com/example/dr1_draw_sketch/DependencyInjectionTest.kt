package com.example.dr1_draw_sketch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.dr1_draw_sketch.screen.customcamera.CameraVM
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import com.example.dr1_draw_sketch.start.startProcess
import org.junit.After
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The program's own components: built by the application, handed to activities, fragments and view models.
 */
@RunWith(RobolectricTestRunner::class)
class DependencyInjectionTest {
    private val server = startProcess()

    @After
    fun stopServer() = server.stop()

    class HostedFragment : Fragment(), GeneratedComponentManager<Any> {
        private val manager by lazy { FragmentComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    @Test
    fun activityAndFragmentViewModelsShareTheComponentsRepository() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val fragment = HostedFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val fromActivity = ViewModelProvider(activity)[CameraVM::class.java]
        val fromFragment = ViewModelProvider(fragment)[CameraVM::class.java]
        assertNotSame(fromActivity, fromFragment)
        assertSame(appComponent.preferenceProvider.get(), fromActivity.drawRepository)
        assertSame(fromActivity.drawRepository, fromFragment.drawRepository)
    }

    @Test
    fun splashGetsItsRepositoriesBeforeOnCreateUsesThem() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        assertSame(appComponent.preferenceProvider.get(), splash.drawRepository)
        assertSame(appComponent.databaseProvider.get(), splash.remoteRepository)
        assertTrue(splash.injected)
    }
}
