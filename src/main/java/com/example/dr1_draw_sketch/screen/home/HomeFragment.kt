/*
 * Builds the home screen. If the arguments carry an IMAGE_NAVIGATE image, setupViews consumes it
 * and goes straight to draw options without building any UI. Otherwise it asks for notification
 * permission on Android 13 and later, fills the tabs list and binds it to a pager and its
 * TabLayout. The adapter, the tab titles and the filter button all read that one tabs list, so its
 * order ties each pager position to a category. Tab selections and the filter, search, import and
 * gift clicks are logged or handed to their listeners, and system back shows an interstitial
 * before the thanks screen.
 */
package com.example.dr1_draw_sketch.screen.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsLogger
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener
import app.binding.ExploreTabsBinding
import com.example.dr1_draw_sketch.screen.home.adapter.HomePagerAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.car.CarFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterDialogFragment
import com.example.dr1_draw_sketch.screen.home.survey.openSurveyIfDue
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki

class HomeFragment : HiltBaseFragment<ExploreTabsBinding, HomeVM, MainVM>() {
    /**
     * The base class calls this factory to inflate ExploreTabsBinding; lazy keeps a single
     * function reference.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ExploreTabsBinding by lazy { ExploreTabsBinding::inflate }
    /**
     * Scoped to the hosting activity, so it outlives this fragment, unlike homeViewModel below,
     * which belongs to this fragment alone.
     */
    private val mainViewModel: MainVM by activityViewModels()
    val homeViewModel: HomeVM by viewModels()
    /**
     * System back while home is shown (the base registers it for the view's lifetime). Navigation
     * runs only in the ad's completion callback.
     */
    override fun onBackPressed() {
        // Leaving the home screen shows an interstitial before the thanks screen.
        Haki.placement("scHOME_BACK").interstitial().showAd(requireActivity()) {
            navigate(R.id.action_homeFragment_to_thanksFragment)
        }
    }

    /**
     * Each entry pairs a tab's title source with its page fragment, and the list index is both the
     * pager position and the tab position. setupViews replaces the whole list, and it stays empty
     * when the incoming-image shortcut is taken.
     */
    var tabs: ArrayList<Pair<TabHome, Fragment>> = arrayListOf()

    override fun setupViews() {
        // Logged on every setup, including the run that only forwards an incoming image.
        AnalyticsLogger.logEvent("scHome_VIEW")
        // An image handed over in the arguments goes straight to the draw options.
        if (arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE") != null) {
            // The key is removed before navigating. The arguments bundle stays with the fragment,
            // so the next setupViews run takes the else branch and builds the tabs instead of
            // forwarding again.
            arguments?.let { sendId ->
                sendId.getParcelable<ImageModel?>("IMAGE_NAVIGATE")?.let { imageModel ->
                    sendId.remove("IMAGE_NAVIGATE")
                    navigate(
                        R.id.action_homeFragment_to_drawOptionFragment,
                        bundleOf("IMAGE_NAVIGATE" to imageModel),
                    )
                }
            }
        } else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
            // versions skip the check entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                )
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // The result goes to the activity under request code 1. Nothing here waits for
                    // it, so setup continues while the system dialog is shown.
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
                }
            }
            // Positions 0 to 6 here must match the analytics branches in the tab listener below.
            // KpopFragment and CartoonFragment are reused with different id and title pairs.
            tabs =
                arrayListOf(
                    TabHome.TOTAL to TotalFragment(),
                    TabHome.KPOP to KpopFragment.newInstance(6L, "Kpop"),
                    TabHome.MARVEL to KpopFragment.newInstance(109L, "Marvel"),
                    TabHome.TRANSPORTATION to CarFragment(),
                    TabHome.CARTOON to CartoonFragment.newInstance(56L, "Cartoon"),
                    TabHome.GAME to CartoonFragment.newInstance(69L, "Game"),
                    TabHome.SPORT to CartoonFragment.newInstance(102L, "Sport"),
                )
            // The adapter takes its page count and page fragments from tabs.
            val homePagerAdapter = HomePagerAdapter(this@HomeFragment, tabs)
            val exploreBinding = this@HomeFragment.binding
            val viewPager = exploreBinding.viewPager
            // With swiping turned off, users change pages by tapping tabs.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = homePagerAdapter
            viewPager.isSaveEnabled = true
            // Keeps one page on each side of the current page alive.
            viewPager.offscreenPageLimit = 1
            viewPager.canScrollHorizontally(DEFAULT_POSITION)
            // Attaching keeps the tab count in step with the adapter and labels each tab from
            // tabs[position]. For example, position 2 shows MARVEL's textId.
            TabLayoutMediator(
                exploreBinding.tabLayout,
                viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.setText(tabs[position].first.textId)
                },
            ).attach()
            // Maps a tab position to an analytics event. A null tab, or a position outside 0 to 6,
            // logs nothing.
            exploreBinding.tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        when (tab?.position) {
                            0 ->
                                Unit.also {
                                    trackClickLogger("scHOME_SELECT_TOTAL", null)
                                }
                            1 ->
                                Unit.also {
                                    trackClickLogger("scHOME_SELECT_KPOP", null)
                                }
                            2 ->
                                Unit.also {
                                    trackClickLogger("scHOME_SELECT_MARVEL", null)
                                }
                            3 ->
                                Unit.also {
                                    trackClickLogger("scHOME_SELECT_TRANSPORTATION", null)
                                }
                            4 ->
                                Unit.also {
                                    trackClickLogger("scHOME_SELECT_CARTOON", null)
                                }
                            5 ->
                                Unit.also {
                                    trackClickLogger("scHOME_SELECT_GAME", null)
                                }
                            6 ->
                                Unit.also {
                                    trackClickLogger("scHOME_SELECT_SPORT", null)
                                }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                },
            )
            // Registered alongside the analytics listener, so both receive every selection.
            exploreBinding.tabLayout.addOnTabSelectedListener(HomeTabListener(this@HomeFragment, 0))
            // The search bar and the search icon both use HomeClickListener and differ only in the
            // integer they pass.
            exploreBinding.searchLayout.setOnClickListener(HomeClickListener(this@HomeFragment, 0))
            exploreBinding.filterIcon.setOnClickListener {
                // The Total tab answers the filter request with its category filter dialog; the
                // album tabs share the filter sheet, whose Apply filters their lists.
                trackClickLogger("scHome_Filter_CLICK", null)
                // currentItem indexes tabs directly. On the Kpop page (position 1) the entry is a
                // KpopFragment, so the filter sheet opens. The branch depends on the fragment's
                // type, not its position.
                val tab = tabs[viewPager.currentItem].second
                if (tab is TotalFragment) SwitchClickListener(6, this@HomeFragment, exploreBinding).onClick(it)
                else BottomSheetFilterDialogFragment.newInstance().show(childFragmentManager, "")
            }
            exploreBinding.searchIcon.setOnClickListener(HomeClickListener(this@HomeFragment, 1))
            exploreBinding.btnImportImage.setOnClickListener {
                trackClickLogger("scHome_ImportImage_CLICK", null)
                // Logs first, then delegates to the same HomeClickListener type that the search
                // handlers use without logging.
                HomeClickListener(this@HomeFragment, 2).onClick(it)
            }
            // The first-time gift: until it is claimed, "Claim it" offers a sample for a rewarded ad.
            exploreBinding.root.findViewById<View>(R.id.btnClaimGift).apply {
                // Read once per setup. After a reward, SetupFirstTimeClaimResult sets the flag and
                // navigates away, so the button is hidden the next time setupViews runs.
                isVisible = !AppPreferences.isClaimGift
                // A new action is created on each click, so the rewarded ad and its result handler
                // are built on demand.
                setOnClickListener { SetupFirstTimeRewardAction(this@HomeFragment).invoke() }
            }
            // Called last, once all views and listeners are wired, and only on the tab-building
            // path.
            openSurveyIfDue()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
