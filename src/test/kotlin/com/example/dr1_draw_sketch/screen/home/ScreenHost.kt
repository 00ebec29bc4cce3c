package com.example.dr1_draw_sketch.screen.home

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.example.dr1_draw_sketch.Repositories
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.BaseViewModel
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterEntryPoint
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterEntryPoint
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterVM
import com.example.dr1_draw_sketch.screen.home.search.SearchEntryPoint
import com.example.dr1_draw_sketch.screen.home.search.SearchVM
import com.example.dr1_draw_sketch.startAds
import com.norletor.ar.drawing.drawsketch.paint.R
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * The program's repositories (see [Repositories]) with the catalogue copied in, and the ads library
 * started as the app's start does.
 */
class Catalogue : Repositories() {
    init {
        runBlocking { draw.fetchAndSaveImageLocal() }
        startAds()
        HostComponent.catalogue = this
    }
}

/** Stands for a destination of another issue: a plain screen of the app's base. */
class OtherScreen : BaseFragment2<ViewBinding, SecondaryViewModel, BaseViewModel>() {
    override val inflate: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ViewBinding =
        { inflater, _, _ -> FrameLayout(inflater.context).let { root -> ViewBinding { root } } }
}

/**
 * Test host: a NavHostFragment with the app's navigation graph (res/xml/mobile_navigation.xml),
 * starting at [start]; destinations other than [screens] open as [OtherScreen] (a screen's own
 * navigation goes only from the current destination's class). Its fragments get
 * their view models from Hilt's factories over [HostComponent], as the program's components give
 * them (those are not in the build yet).
 */
class ScreenHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    lateinit var nav: NavController
    override fun generatedComponent(): Any = HostComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.graph = nav.navInflater.inflate(R.xml.mobile_navigation).apply {
            setStartDestination(start)
            filterIsInstance<FragmentNavigator.Destination>().filter { it.className !in screens }
                .forEach { it.setClassName(OtherScreen::class.java.name) }
        }
    }

    /** The fragment shown at the current destination. */
    val current: Fragment get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    companion object {
        private var start = R.id.homeFragment
        private var screens = setOf<String>()

        /** The host at [start], with [screens] as themselves. */
        fun open(start: Int, vararg screens: Class<out Fragment>): ScreenHostActivity {
            this.start = start
            this.screens = screens.map { it.name }.toSet()
            return Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        }
    }
}

/** The application as Hilt's flags read it. */
class HostApplication : android.app.Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = HostComponent
}

/** The fragment and view-model components that the host hands to Hilt's entry points. */
object HostComponent : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    FragmentComponentBuilder, FragmentComponent, ViewModelComponentBuilder, ViewModelComponent,
    DefaultViewModelFactories.FragmentEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, SearchEntryPoint, CategoryFilterEntryPoint,
    BottomSheetFilterEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    lateinit var catalogue: Catalogue
    private val models: Map<Class<*>, () -> ViewModel>
        get() = mapOf(
            SearchVM::class.java to { SearchVM(catalogue.draw, catalogue.remote) },
            CategoryFilterVM::class.java to { CategoryFilterVM(catalogue.draw) },
        )

    override fun fragmentComponentBuilder() = this
    override fun fragment(fragment: Fragment) = this
    override fun build() = this
    override fun savedStateHandle(handle: SavedStateHandle) = this
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(models.mapValues { true }, this)
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = models.mapValues { (_, make) -> Provider { make() } }
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
