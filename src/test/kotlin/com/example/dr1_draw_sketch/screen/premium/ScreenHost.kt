package com.example.dr1_draw_sketch.screen.premium

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.screen.ai_generate.AiGenerateFragmentInjector
import com.example.dr1_draw_sketch.screen.explore.ScreenRepos
import com.example.dr1_draw_sketch.screen.setting.SettingComponent
import com.example.dr1_draw_sketch.setup.HakiOS
import com.norletor.ar.drawing.drawsketch.paint.R
import dagger.hilt.android.components.FragmentComponent
import dev.norletor.haki.Haki
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.robolectric.Robolectric

/**
 * Test host of the screens while MainActivity and the program's component classes are not in the build: the app's
 * navigation graph (R.xml.mobile_navigation) in a NavHostFragment, started at [start], and one component handed to
 * the Hilt runtime that builds the screens' view models over [repos] (the app's repositories and content server).
 */
class HostApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent() = component

    /** The app's start (App Startup's HakiOS): preferences and the ads library. */
    override fun onCreate() {
        super.onCreate()
        Haki.haki.plugins.clear()
        HakiOS().create(this)
    }
}

class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent() = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_DrawSketch)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.setGraph(host.navController.navInflater.inflate(R.xml.mobile_navigation).apply { setStartDestination(start) }, null)
    }

    val navController get() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
}

lateinit var repos: ScreenRepos
var start = R.id.premiumFragment

fun host(repos: ScreenRepos, start: Int): HostActivity {
    com.example.dr1_draw_sketch.screen.premium.repos = repos
    com.example.dr1_draw_sketch.screen.premium.start = start
    return Robolectric.buildActivity(HostActivity::class.java).setup().get()
}

private val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
    MainVM::class.java to Provider { MainVM(repos.draw) },
    PremiumVM::class.java to Provider { PremiumVM() },
    com.example.dr1_draw_sketch.screen.setting.SettingVM::class.java to Provider {
        com.example.dr1_draw_sketch.screen.setting.SettingVM(repos.draw, repos.remote.apiRepository)
    },
)

/** One object answering the Hilt runtime's calls; a builder's steps and build() give the object itself. */
private fun component(vararg types: Class<*>): Any = Proxy.newProxyInstance(HostApp::class.java.classLoader, types) { self, method, args ->
    when (method.name) {
        "getHiltInternalFactoryFactory" ->
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.mapValues { true }, viewModelComponent as ViewModelComponentBuilder)
        "getHiltViewModelMap" -> viewModels
        "getHiltViewModelAssistedMap" -> emptyMap<Class<*>, Any>()
        "getDisableFragmentGetContextFix" -> emptySet<Boolean>()
        "equals" -> self === args[0]
        "hashCode" -> 0
        "toString" -> "host component"
        else -> self
    }
}

private val viewModelComponent = component(
    GeneratedComponent::class.java, ViewModelComponentBuilder::class.java, ViewModelComponent::class.java,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java,
)

private val component = component(
    GeneratedComponent::class.java, FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
    FragmentComponentBuilder::class.java, FragmentComponent::class.java, PremiumComponent::class.java,
    SettingComponent::class.java, AiGenerateFragmentInjector::class.java,
    DefaultViewModelFactories.ActivityEntryPoint::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
)
