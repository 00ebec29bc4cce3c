/*
 * Shows one home-screen category tab as a swipe-to-refresh list of albums and images, fed by a
 * view model's album flow. newInstance stores the category id and name in the arguments.
 * setupViews reads them to load albums, build the KpopAdapter with its click handlers, and start
 * lifecycle-bound collectors that copy the loading state and filtered albums into the views. Image
 * clicks check connectivity, log tracking events, and may show a rating dialog or an interstitial
 * before asking the parent HomeFragment to navigate with the image under the key IMAGE_NAVIGATE.
 * When an ad header slot exists, onResume fills it with a fresh native ad each time the tab
 * resumes.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.MainVM
import app.binding.FragmentKpopBinding
import com.example.dr1_draw_sketch.extension.showRateDialog
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter.KpopAdapter
import com.example.dr1_draw_sketch.screen.home.showInternetDialog
import com.example.dr1_draw_sketch.base.checkPermissions
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.norletor.ar.drawing.drawsketch.paint.R
import crash.CrashReporter
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.filtered
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class KpopFragment :
    KpopFragmentBase<FragmentKpopBinding, KpopVM, MainVM>() {

    /**
     * Supplies the binding inflater to the base class; the lazy holder only defers creating the
     * function reference.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentKpopBinding by
        lazy { FragmentKpopBinding::inflate }
    /**
     * Activity-scoped, so it is the same MainVM instance that other fragments of the host activity
     * get.
     */
    private val mainVM by activityViewModels<MainVM>()
    /**
     * Kept as the Lazy delegate itself, so getViewModel can read .value and every caller gets the
     * one fragment-scoped KpopVM.
     */
    private val viewModelLazy = viewModels<KpopVM>()
    /**
     * This runs during construction, before newInstance assigns the arguments, so this first
     * adapter gets the fallback id 0 and the fallback name; setupViews replaces it with a fully
     * configured adapter.
     */
    private var adapter = KpopAdapter(getCategoryId(), getCategoryName())

    companion object {
        const val defaultPosition = 0

        /** A tab for category [idCategory], titled [nameCategory] in its events. */
        fun newInstance(idCategory: Long, nameCategory: String) = KpopFragment().apply {
            // Both keys must match the ones read back by getCategoryId and getCategoryName.
            arguments = bundleOf("idCategory" to idCategory, "nameCategory" to nameCategory)
        }
    }

    /**
     * Left empty; the header ad slot is created in setupViews and filled in onResume instead.
     */
    override fun setupHeader() {
    }

    /**
     * Returns 0 when no arguments are attached, for example when the fragment is created without
     * newInstance.
     */
    private fun getCategoryId(): Long {
        return arguments?.getLong("idCategory")
            ?: 0L
    }

    /**
     * Falls back to an empty name when no arguments are attached; the name is built into every
     * tracking placement and event key below.
     */
    fun getCategoryName(): String {
        return arguments?.getString("nameCategory")
            ?: ""
    }

    fun getViewModel(): KpopVM {
        return viewModelLazy.value
    }

    /**
     * Starts the album load first, so the view model can fetch while the adapter and collectors
     * are being set up.
     */
    override fun setupViews() {
        getViewModel().loadAlbums(getCategoryId())

        adapter = KpopAdapter(getCategoryId(),
            getCategoryName(),
            headerView = if (AppPreferences.isAdsIndia == true) {
                // Only an empty container with full width and wrapped height; onResume later puts
                // the native ad view into it.
                FrameLayout(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            } else {
                // With no header view, the onResume ad refresh is skipped, because it checks for a
                // FrameLayout.
                null
            },
            onItemClick = { image ->
                try {
                    // A device counts as online only when there is an active network whose
                    // capabilities report Wi-Fi, cellular or Ethernet transport. A network that
                    // reports only some other transport, such as Bluetooth, counts as offline
                    // here.
                    val isInternetAvailable = run {
                        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                        val network = connectivityManager.activeNetwork
                        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                        network != null && capabilities != null && (
                                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
                                )
                    }

                    // The offline dialog needs both no connection and the flag set to exactly
                    // true; if the flag is false or null, the click continues as though online.
                    if (!isInternetAvailable && AppPreferences.feat_CheckInternet_enable == true) {
                        Haki.placement("scHome_NoInternet_CLICK").tracking()
                        // showInternetDialog is an extension on Hilt's FragmentContextWrapper,
                        // hence the cast of the fragment context.
                        context?.let { ctx -> (ctx as FragmentContextWrapper).showInternetDialog() }
                    } else {
                        // there is internet
                        val placement = Haki.placement("scHome_${getCategoryName()}_Image_CLICK", false)
                        placement.tracking {
                            put("name", "${image.categoryName}_${image.imageName}")
                            put("categoryName", image.categoryName.toString())
                        }
                        Haki.analytics.logEvent("scHome_${getCategoryName()}_Image_CLICK")

                        // Counts every online image click before any rating or ad decision is
                        // made.
                        AppPreferences.timeClickImage =
                            AppPreferences.timeClickImage + 1

                        // Assigned exactly once in each branch, so the lambdas below capture a
                        // fixed destination.
                        val idNav: Int
                        // The flag must be exactly true to go straight to the camera drawing
                        // screen; false or null routes to the draw option screen instead.
                        if (AppPreferences.feat_DirectlyGoToDraw_enable == true) {
                            idNav = R.id.action_homeFragment_to_drawCameraFragment
                            // Ask for the camera permission before opening the camera screen
                            if (!checkPermissions(listOf(CameraPermission())) {
                                    // Comparing with false means a null value is treated like
                                    // rated, so the rate dialog is skipped and only the
                                    // interstitial runs.
                                    if (AppPreferences.isRatedApp == false) {
                                        // If user has not rated the app
                                        if (AppPreferences.countTimeUsageDrawSketch!! >= AppPreferences.countTimeUsageDrawSketchToRate!!) {
                                            // The counter is checked before it is incremented. A
                                            // stored value of 3 still shows the dialog and becomes
                                            // 4, and after that the interstitial-only branch runs.
                                            if (AppPreferences.countShowRatingHome!! <= 3) {
                                                AppPreferences.countShowRatingHome =
                                                    AppPreferences.countShowRatingHome + 1
                                                context?.let { ctx ->
                                                    (ctx as FragmentContextWrapper).showRateDialog(
                                                        scope = lifecycleScope,
                                                        activity = activity,
                                                        onDone = {
                                                            placement.interstitial().showAd(requireActivity()) {
                                                                (parentFragment as? HomeFragment)?.navigate(
                                                                    idNav,
                                                                    bundleOf(Pair("IMAGE_NAVIGATE", image))
                                                                )
                                                            }
                                                        })
                                                }
                                            } else {
                                                // Show the interstitial ad after clicking on an item
                                                placement.interstitial().showAd(requireActivity()) {
                                                    (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                                }
                                            }
                                        } else {
                                            // Show the interstitial ad after clicking on an item
                                            placement.interstitial().showAd(requireActivity()) {
                                                (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                            }
                                        }
                                    } else {
                                        // Show the interstitial ad after clicking on an item
                                        placement.interstitial().showAd(requireActivity()) {
                                            (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                        }
                                    }
                                }) {
                                // Same decision tree as the lambda above: not rated, usage at or
                                // past the threshold, and the show counter at most 3 lead to the
                                // rate dialog, then the interstitial, then navigation; every other
                                // case goes straight to the interstitial.
                                if (AppPreferences.isRatedApp == false) {
                                    // If user has not rated the app
                                    if (AppPreferences.countTimeUsageDrawSketch!! >= AppPreferences.countTimeUsageDrawSketchToRate!!) {
                                        if (AppPreferences.countShowRatingHome!! <= 3) {
                                            AppPreferences.countShowRatingHome =
                                                AppPreferences.countShowRatingHome + 1
                                            context?.let { ctx ->
                                                (ctx as FragmentContextWrapper).showRateDialog(
                                                    scope = lifecycleScope,
                                                    activity = activity,
                                                    onDone = {
                                                        placement.interstitial().showAd(requireActivity()) {
                                                            (parentFragment as? HomeFragment)?.navigate(
                                                                idNav,
                                                                bundleOf(Pair("IMAGE_NAVIGATE", image))
                                                            )
                                                        }
                                                    })
                                            }
                                        } else {
                                            // Show the interstitial ad after clicking on an item
                                            placement.interstitial().showAd(requireActivity()) {
                                                (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                            }
                                        }
                                    } else {
                                        // Show the interstitial ad after clicking on an item
                                        placement.interstitial().showAd(requireActivity()) {
                                            (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                        }
                                    }
                                } else {
                                    // Show the interstitial ad after clicking on an item
                                    placement.interstitial().showAd(requireActivity()) {
                                        (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                    }
                                }
                            }
                        } else {
                            // This branch differs from the camera branch: the interstitial appears
                            // only after the rate dialog's onDone, and every other case navigates
                            // at once without an ad.
                            idNav = R.id.action_homeFragment_to_drawOptionFragment

                                // The `!!` reads mean that a null usage count, threshold or show
                                // counter throws here, and the catch block below records the
                                // exception.
                                if (AppPreferences.isRatedApp == false) {
                                    // If user has not rated the app
                                    if (AppPreferences.countTimeUsageDrawSketch!! >= AppPreferences.countTimeUsageDrawSketchToRate!!) {
                                        if (AppPreferences.countShowRatingHome!! <= 3) {
                                            AppPreferences.countShowRatingHome =
                                                AppPreferences.countShowRatingHome + 1
                                            context?.let { ctx ->
                                                (ctx as FragmentContextWrapper).showRateDialog(
                                                    scope = lifecycleScope,
                                                    activity = activity,
                                                    onDone = {
                                                        placement.interstitial().showAd(requireActivity()) {
                                                            (parentFragment as? HomeFragment)?.navigate(
                                                                idNav,
                                                                bundleOf(Pair("IMAGE_NAVIGATE", image))
                                                            )
                                                        }
                                                    })
                                            }
                                        } else {
                                            (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                        }
                                    } else {
                                        (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                    }
                                } else {
                                    (parentFragment as? HomeFragment)?.navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                                }

                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the click handling is reported to the crash reporter and
                    // printed, so the click neither crashes the app nor navigates.
                    CrashReporter.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }, onFavoriteClick = { image ->
                Haki.placement("scHome_${getCategoryName()}_Favorite_CLICK")
                    .tracking {
                        // The tracked name joins category and image names with an underscore, for
                        // example "Idols_img12" for category Idols and image img12.
                        put("name", "${image.categoryName}_${image.imageName}")
                        put("categoryName", image.categoryName.toString())
                    }
                getViewModel().changeFavoriteState(image)
            },
            onAlbumClick = { image ->
                val idNav: Int = R.id.action_homeFragment_to_listImageFragment
                Haki.placement("scHome_${getCategoryName()}_SeeAll_CLICK")
                    .tracking {
                        // Album clicks are tracked by album name, and navigation waits for the
                        // interstitial callback.
                        put("name", image.album.name)
                    }.interstitial().showAd(requireActivity()) {
                        // The analytics event is logged only inside the ad callback, after the
                        // interstitial step finishes.
                        Haki.analytics.logEvent("scHome_${getCategoryName()}_SeeAll_CLICK")
                        // Navigation happens only when this tab is hosted inside HomeFragment;
                        // otherwise the click does nothing after the ad.
                        if (parentFragment is HomeFragment) {
                            (parentFragment as HomeFragment).navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", image)))
                        }
                    }
            },
            onClickItemCategories = {
                val idNav: Int = R.id.action_homeFragment_to_listImageFragment
                if (parentFragment is HomeFragment) {
                    (parentFragment as HomeFragment).navigate(idNav, bundleOf(Pair("IMAGE_NAVIGATE", it)))
                }
            })
        // Copies the current snapshot into a new list so the adapter has data before the
        // collectors below start.
        adapter.albums = ArrayList(getViewModel().kpopAlbums.value)
        adapter.notifyDataSetChanged()
        // Sau khi tạo xong adapter
        binding.rcvCategories.adapter = adapter

        // KpopScrollListener receives this fragment and is notified as rows attach and detach.
        binding.rcvCategories.addOnChildAttachStateChangeListener(KpopScrollListener(this))
        // The refresh spinner is cleared at once; progress during the reload is shown through
        // loadingView, driven by the loading flow.
        binding.swipeLayout.setOnRefreshListener {
            getViewModel().loadAlbums(getCategoryId())
            // Without this line the swipe indicator would stay visible, because nothing else
            // resets it.
            binding.swipeLayout.isRefreshing = false
        }

        // Collection is tied to the view lifecycle: it stops when the view is stopped and restarts
        // from the latest values on start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Quan sát loading từ ViewModel
                launch {
                    // collectLatest drops an unfinished update when a newer loading value arrives.
                    getViewModel().loading.collectLatest { isLoading ->
                        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }
                }

                // Quan sát dữ liệu từ ViewModel
                launch {
                    // The album flow is passed through filtered before display, and each emission
                    // replaces the adapter's whole list with a fresh copy.
                    filtered(getViewModel().kpopAlbums).collectLatest { data ->
                        adapter.albums = ArrayList(data)
                        // Redraws every row, because the list is replaced wholesale rather than
                        // diffed.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }



    /**
     * Reloads the header ad every time the tab resumes, not just once.
     */
    override fun onResume() {
        // The base implementation must run before the views are touched.
        super.onResume()
        // Tải lại quảng cáo mỗi khi fragment quay lại trạng thái resume
        if (adapter.headerView is FrameLayout) {
            (adapter.headerView as FrameLayout).removeAllViews()
            // The placement key includes the category name, so each tab requests its own inline
            // ad.
            val ad = Haki.placement("scHome_${getCategoryName()}_INLINE_Top").native()
            // Styles the native template with app colors and sizes before the ad view is built
            // from it.
            val options = NativeTemplate.SM1.apply {
                this.layoutBorderColor = ContextCompat.getColor(requireActivity(), R.color.background_ads)
                this.adAttributionColor = ContextCompat.getColor(requireActivity(), R.color.yellow)
                this.buttonColor = ContextCompat.getColor(requireActivity(), R.color.primary_ads)
                // Radius and padding values are plain numbers passed straight to the template.
                this.buttonRadius = 50
                this.layoutRadius = 10
                this.layoutBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.white_ads)
                this.layoutPadding = 16
            }
            (adapter.headerView as FrameLayout).addView(ad.getView(requireActivity(), options))
        }
    }
}
