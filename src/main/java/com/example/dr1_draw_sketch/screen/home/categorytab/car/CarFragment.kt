/*
 * Shows transportation albums in a RecyclerView and routes taps on them to drawing, list or
 * favorite actions. setupViews asks CarVM to load albums and builds one TransportationAdapter with
 * an optional header container and all click callbacks. It seeds the adapter with the current
 * album list, then collects the loading flag and the filtered album flow while the view is at
 * least STARTED. An image tap checks connectivity and records tracking data, then may show a rate
 * dialog and an interstitial ad before asking the parent HomeFragment to navigate. The adapter
 * field is shared with onResume, which puts a fresh native ad into the header container only after
 * setupViews has created it.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import analytics.AnalyticsLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import app.binding.FragmentCarBinding
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.extension.showRateDialog
import com.example.dr1_draw_sketch.base.checkPermissions
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.car.adapter.TransportationAdapter
import com.example.dr1_draw_sketch.screen.home.showInternetDialog
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.norletor.ar.drawing.drawsketch.paint.R
import crash.CrashReporter
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.filtered
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * CarVM is scoped to this fragment, while MainVM is shared with the hosting activity.
 */
class CarFragment : HiltCarFragment<FragmentCarBinding, CarVM, MainVM>() {

    /**
     * Exposes the generated binding's inflate function as a reference, resolved on first read.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCarBinding by lazy { FragmentCarBinding::inflate }
    val viewModel: CarVM by viewModels()
    val mainVM: MainVM by activityViewModels()

    /**
     * Placeholder with no header or listeners. setupViews replaces it, so onResume sees the real
     * header only after setupViews has run.
     */
    private var adapter: TransportationAdapter = TransportationAdapter()

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun setupListeners() {}

    /**
     * fetchAlbum is called before the adapter exists, so the first seed below may still see the
     * previous albums value, and the collector delivers later results.
     */
    override fun setupViews() {

        // Load albums/folders
        viewModel.fetchAlbum()

        with(binding) {

            // Decide header once
            val headerView: View? = if (AppPreferences.isAdsIndia == true) {
                FrameLayout(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            } else null

            // Create ONE adapter instance (set listeners ONCE)
            val newAdapter = TransportationAdapter(
                headerView = headerView,
                onFooterClick = {},
                onImageClick = { imageModel ->
                    try {
                        // isOnline is false when there is no active network. It is also false when
                        // the network has none of the Wi-Fi, cellular or Ethernet transports.
                        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val network = cm.activeNetwork
                        val caps = network?.let { cm.getNetworkCapabilities(it) }
                        val isOnline = network != null && caps != null && (
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                )

                        // Being offline stops the tap only when the check flag is true, and
                        // return@TransportationAdapter leaves just this lambda. If the context is
                        // not a FragmentContextWrapper, the cast throws and the catch below
                        // records it.
                        if (!isOnline && AppPreferences.feat_CheckInternet_enable == true) {
                            context?.let { (it as FragmentContextWrapper).showInternetDialog() }
                            return@TransportationAdapter
                        }

                        // The same placement is used for tracking here and for the interstitial on
                        // every later path of this tap.
                        val homeCategoryTab = Haki.placement("scHome_Transportation_Image_CLICK", false)
                        homeCategoryTab.tracking {
                            put("name", "${imageModel.categoryName}_${imageModel.imageName}")
                            put("categoryName", imageModel.categoryName.toString())
                        }

                        AppPreferences.apply {
                            // The click counter rises on every tap that gets past the connectivity
                            // check, before any permission, dialog or navigation.
                            timeClickImage = timeClickImage + 1
                        }

                        AnalyticsLogger.logEvent("scHome_Transportation_Image_CLICK")

                        // The same flag also picks the permission branch below. With it set, taps
                        // open the camera screen, and without it they open the option screen.
                        val actionId = if (AppPreferences.feat_DirectlyGoToDraw_enable == true) {
                            R.id.action_homeFragment_to_drawCameraFragment
                        } else {
                            R.id.action_homeFragment_to_drawOptionFragment
                        }

                        // Checked each time it is needed, as the preferences may change meanwhile
                        val showShowRating = {
                            AppPreferences.isRatedApp == false &&
                                    AppPreferences.countTimeUsageDrawSketch!! >=
                                    AppPreferences.countTimeUsageDrawSketchToRate!! &&
                                    AppPreferences.countShowRatingHome!! <= 3
                        }

                        // In the direct-to-draw path, the camera permission is checked first and
                        // onGranted holds the rest of the flow.
                        if (AppPreferences.feat_DirectlyGoToDraw_enable == true) {
                            // With the rating rule met, the count is bumped, the rate dialog is
                            // shown, and its callback shows the interstitial and then navigates.
                            // Otherwise the interstitial and navigation run at once.
                            val onGranted: () -> Unit = {
                                if (showShowRating()) {
                                    AppPreferences.apply {
                                        countShowRatingHome = countShowRatingHome + 1
                                    }
                                    context?.let {
                                        (it as FragmentContextWrapper).showRateDialog(lifecycleScope, activity) {
                                            homeCategoryTab.interstitial().showAd(requireActivity()) {
                                                (parentFragment as? HomeFragment)
                                                    ?.navigate(actionId, bundleOf("IMAGE_NAVIGATE" to imageModel))
                                            }
                                        }
                                    }
                                } else {
                                    homeCategoryTab.interstitial().showAd(requireActivity()) {
                                        (parentFragment as? HomeFragment)
                                            ?.navigate(actionId, bundleOf("IMAGE_NAVIGATE" to imageModel))
                                    }
                                }
                            }
                            // When no request was made, continue right away
                            if (!checkPermissions(listOf(CameraPermission()), onGranted)) {
                                onGranted()
                            }
                        } else {
                            // Without direct-to-draw, no camera permission is requested. Here an
                            // interstitial plays only after the rate dialog, so a tap that fails
                            // the rating rule navigates straight away.
                            if (showShowRating()) {
                                // From a count of 0, the limit of <= 3 allows the dialog at counts
                                // 0, 1, 2 and 3. After the fourth showing the count is 4, and the
                                // rule fails from then on.
                                AppPreferences.apply {
                                    countShowRatingHome = countShowRatingHome + 1
                                }
                                context?.let {
                                    (it as FragmentContextWrapper).showRateDialog(lifecycleScope, activity) {
                                        homeCategoryTab.interstitial().showAd(requireActivity()) {
                                            (parentFragment as? HomeFragment)
                                                ?.navigate(actionId, bundleOf("IMAGE_NAVIGATE" to imageModel))
                                        }
                                    }
                                }
                            } else {
                                (parentFragment as? HomeFragment)
                                    ?.navigate(actionId, bundleOf("IMAGE_NAVIGATE" to imageModel))
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception in the tap flow is recorded and swallowed. This includes a
                        // failed context cast or a null count unwrapped with !! in
                        // showShowRating.
                        CrashReporter.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                },
                onFavoriteClick = { imageModel ->
                    Haki.placement("scHome_Transportation_Favorite_CLICK").tracking {
                        put("name", "${imageModel.categoryName}_${imageModel.imageName}")
                        put("categoryName", imageModel.categoryName.toString())
                    }
                    viewModel.changeFavoriteState(imageModel)
                },
                onAdClick = { albumWithImage ->
                    Haki.placement("scHome_Transportation_SeeAll_CLICK").tracking {
                        put("name", albumWithImage.album.name)
                    }.interstitial().showAd(requireActivity()) {
                        AnalyticsLogger.logEvent("scHome_Transportation_SeeAll_CLICK")
                        (parentFragment as? HomeFragment)?.navigate(
                            R.id.action_homeFragment_to_listImageFragment, bundleOf(
                                "IMAGE_NAVIGATE" to albumWithImage))
                    }
                },
                onAlbumClick = { albumWithImage ->
                    (parentFragment as? HomeFragment)?.navigate(
                        R.id.action_homeFragment_to_listImageFragment, bundleOf(
                            "IMAGE_NAVIGATE" to albumWithImage))
                }
            )

            // Put current data
            newAdapter.albums = ArrayList(viewModel.albums.value)
            newAdapter.notifyDataSetChanged()

            // Assign adapter once
            adapter = newAdapter
            // The field is reassigned before it is bound. This way onResume and the albums
            // collector below both use this same instance with its header and callbacks.
            rcvCategories.adapter = adapter

            // Collect loading + albums in ONE coroutine
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels both child collectors when the view drops below
                // STARTED and relaunches them when it returns. The two launches run side by side,
                // so loading and album updates do not block each other.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                    // loading
                    launch {
                        // The loading view is VISIBLE while the flag is true and GONE otherwise.
                        // It takes no layout space when hidden.
                        viewModel.loading.collectLatest { isLoading ->
                            binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
                        }
                    }

                    // albums
                    launch {
                        // Each filtered emission replaces the whole list with a copy and rebinds
                        // every row through notifyDataSetChanged.
                        filtered(viewModel.albums).collectLatest { albums ->
                            adapter.albums = ArrayList(albums)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs on every resume, so the ad in the header is rebuilt each time the fragment comes
     * back.
     */
    override fun onResume() {
        super.onResume()

        // Non-null only when setupViews created the header container.
        val headerContainer = adapter.headerView as? FrameLayout
        // The header is null when isAdsIndia was not true, and onResume does nothing then.
        if (headerContainer != null) {
            // Old views are cleared first, so repeated resumes do not stack several ads in the
            // header.
            headerContainer.removeAllViews()

            val inlineAd = Haki.placement("scHome_Transportation_INLINE_Top").native()
            val fragmentActivity = requireActivity()
            // The SM1 template gets its colors, radii and padding here, before getView builds the
            // ad view from it.
            val template = NativeTemplate.SM1
            template.layoutBorderColor = ContextCompat.getColor(requireActivity(), R.color.background_ads)
            template.adAttributionColor = ContextCompat.getColor(requireActivity(), R.color.yellow)
            template.buttonColor = ContextCompat.getColor(requireActivity(), R.color.primary_ads)
            template.buttonRadius = 50
            template.layoutRadius = 10
            template.layoutBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.white_ads)
            template.layoutPadding = 16
            // The native view is built against the activity and added as the only child of the
            // header container.
            headerContainer.addView(inlineAd.getView(fragmentActivity, template))
        }
    }
}
