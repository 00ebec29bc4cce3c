package com.example.dr1_draw_sketch.screen.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsLogger
import categories.CartFragment
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.binding.ExploreTabsBinding
import com.example.dr1_draw_sketch.screen.home.adapter.HomePagerAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.car.CarFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.reflect.p_2
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki

/**
 * Home screen. It either forwards an image from its arguments to draw options, or sets up the
 * category tab pager.
 */
class HomeFragment : HiltBaseFragment<ExploreTabsBinding, HomeVM, MainVM>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ExploreTabsBinding by lazy { ExploreTabsBinding::inflate }
    private val mainViewModel: MainVM by activityViewModels()
    private val homeViewModelLazy: HomeVM by viewModels()
    /**
     * The callback takes over system back for this activity. Navigation runs only in the ad's
     * completion callback.
     */
    override fun onBackPressed() {
        // Leaving the home screen shows an interstitial before the thanks screen.
        activity?.onBackPressedDispatcher?.addCallback {
            Haki.placement("scHOME_BACK").interstitial().showAd(requireActivity()) {
                navigate(R.id.action_homeFragment_to_thanksFragment)
            }
        }
    }

    /**
     * Each pair's first value gives the tab title and its second the page. List position is both
     * the pager page and the tab position.
     */
    private var tabs: ArrayList<Pair<TabHome, Fragment>> = arrayListOf()

    override fun setupViews() {
        AnalyticsLogger.logEvent("scHome_VIEW")
        // An image handed over in the arguments goes straight to the draw options.
        if (arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE") != null) {
            arguments?.let { sendId ->
                sendId.getParcelable<ImageModel?>("IMAGE_NAVIGATE")?.let { imageModel ->
                    navigate(
                        R.id.action_homeFragment_to_drawOptionFragment,
                        bundleOf("IMAGE_NAVIGATE" to imageModel),
                    )
                }
            }
        } else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
            // the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                )
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 identifies this request in the permission result.
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
                }
            }
            // The order here fixes page order and tab titles. The position cases in the selection
            // listener below rely on it.
            tabs =
                arrayListOf(
                    TabHome.TOTAL to TotalFragment(),
                    TabHome.KPOP to p_2.s(6L, "Kpop"),
                    TabHome.MARVEL to p_2.s(109L, "Marvel"),
                    TabHome.TRANSPORTATION to CarFragment(),
                    TabHome.CARTOON to CartFragment.newInstance(56L, "Cartoon"),
                    TabHome.GAME to CartFragment.newInstance(69L, "Game"),
                    TabHome.SPORT to CartFragment.newInstance(102L, "Sport"),
                )
            val homePagerAdapter = HomePagerAdapter(fragment = this@HomeFragment, list = tabs)
            val exploreBinding = this@HomeFragment.binding
            val viewPager = exploreBinding.viewPager
            // Swiping is off, so pages change only through the tab layout.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = homePagerAdapter
            viewPager.isSaveEnabled = true
            // One page on each side of the current one stays created.
            viewPager.offscreenPageLimit = 1
            viewPager.canScrollHorizontally(DEFAULT_POSITION)
            // The adapter must be set before attach, because the mediator reads the pager's
            // adapter when attaching. Titles come from tabs by position.
            TabLayoutMediator(
                exploreBinding.tabLayout,
                viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.setText(tabs[position].first.textId)
                },
            ).attach()
            exploreBinding.tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Each position sends its own analytics event. A null tab matches no case
                        // and logs nothing.
                        when (tab?.position) {
                            0 ->
                                Unit.also {
                                    trackTabSelected1("scHOME_SELECT_TOTAL", null)
                                }
                            1 ->
                                Unit.also {
                                    trackTabSelected2("scHOME_SELECT_KPOP", null)
                                }
                            2 ->
                                Unit.also {
                                    trackTabSelected3("scHOME_SELECT_MARVEL", null)
                                }
                            3 ->
                                Unit.also {
                                    trackTabSelected4("scHOME_SELECT_CARTOON", null)
                                }
                            4 ->
                                Unit.also {
                                    trackTabSelected5("scHOME_SELECT_GAME", null)
                                }
                            5 ->
                                Unit.also {
                                    trackTabSelected6("scHOME_SELECT_SPORT", null)
                                }
                            6 ->
                                Unit.also {
                                    trackTabSelected7("scHOME_SELECT_TRANSPORTATION", null)
                                }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                },
            )
            exploreBinding.searchLayout.setOnClickListener {
            }
            exploreBinding.filterIcon.setOnClickListener {
                // The bottom sheet is shown in the child fragment manager with an empty tag.
                SheetBottomHome.newInstance().show(childFragmentManager, "")
            }
            exploreBinding.searchIcon.setOnClickListener {
            }
            exploreBinding.btnImportImage.setOnClickListener {
                trackClickLogger("scHome_ImportImage_CLICK", null)
                HandleClickPickImageAction(this@HomeFragment).invoke()
            }
            // The back handler is registered only on this branch. When arguments carry an image,
            // back keeps its default behaviour.
            handleBackPress()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
