/*
 * Shows one drawing category as a two-column grid: an optional inline ad header, the category's
 * images and its albums, loaded through the fragment's CartoonVM from the category id passed in
 * the arguments. The grid is filled once in setupViews and then refilled each time the filtered
 * album flow emits while the view is started. An image click runs a fixed chain: an optional
 * connectivity check, placement tracking and analytics, a click counter, then a rating dialog
 * and/or interstitial ad before navigating to a drawing screen. The ad header slot is created only
 * when the India ads flag is set, and onResume reloads a native ad into it each time.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import analytics.AnalyticsHelper
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.binding.FragmentCartoonBinding
import com.example.dr1_draw_sketch.extension.showRateDialog
import com.example.dr1_draw_sketch.base.checkPermissions
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.adapter.CartoonAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.adapter.CartoonAlbumAdapter
import com.example.dr1_draw_sketch.screen.home.showInternetDialog
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.norletor.ar.drawing.drawsketch.paint.R
import crash.CrashReporter
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import dev.norletor.haki.ads.inline.*
import dev.norletor.haki.controller.placement.Placement
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.filtered
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Binds FragmentCartoonBinding and uses a fragment-scoped CartoonVM, so each category tab keeps
 * its own album state.
 */
class CartoonFragment :
    HiltCartoonFragment<FragmentCartoonBinding, CartoonVM, MainVM>() {
    companion object {
        /** A tab for category [idCategory], titled [nameCategory] in its events. */
        fun newInstance(idCategory: Long, nameCategory: String) = CartoonFragment().apply {
            // Both keys are read back later: idCategory for fetching, and nameCategory for every
            // placement and event name.
            arguments = bundleOf("idCategory" to idCategory, "nameCategory" to nameCategory)
        }
    }

    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCartoonBinding by lazy {
        FragmentCartoonBinding::inflate
    }
    private val mainViewModel: MainVM by activityViewModels()

    private val viewModelLazy: CartoonVM by viewModels()
    /**
     * Starts as an unwired instance and is replaced in setupViews. onResume reads its headerView,
     * so the ad slot exists only after setupViews has run.
     */
    private var adAdapter = CartoonAdapter()
    /**
     * Assigned only in setupViews, so reading it before then throws.
     */
    private lateinit var albumAdapter: CartoonAlbumAdapter

    override fun setupViews() {
        // Parse args
        val categoryId = arguments?.getLong("idCategory") ?: 0L

        with(getCartoonViewModel()) {
            fetchAlbum(categoryId)
        }
        with(binding) {
            val ad =
                if (AppPreferences.isAdsIndia == true) {
                    FrameLayout(requireContext()).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                    }
                } else {
                    null
                }

            adAdapter =
                CartoonAdapter(
                    headerView = ad,
                    onSeeAllClick = {},
                    onItemClick = {
                        try {
                            val isInternetAvailable = isNetworkAvailable()
                            // An offline click is blocked only when the check-internet feature is
                            // on. Otherwise the click carries on offline.
                            if (!isInternetAvailable) {
                                if (AppPreferences.feat_CheckInternet_enable == true) {
                                    // The context is cast to Hilt's fragment wrapper because
                                    // showInternetDialog is defined on that type.
                                    context?.let { ctx -> (ctx as FragmentContextWrapper).showInternetDialog() }
                                    // Returns from the click lambda only, which skips tracking,
                                    // counting and navigation.
                                    return@CartoonAdapter
                                }
                            }
                            val placementClick =
                                "scHome_" + getCategoryName() + "_Image_CLICK"
                            val placement =
                                Haki.placement(
                                    placementClick,
                                    false
                                )
                            placement.tracking {
                                put("name", "${it.categoryName}_${it.imageName}")
                                put("categoryName", it.categoryName.toString())
                            }

                            Haki.analytics.logEvent("scHome_" + getCategoryName() + "_Image_CLICK")

                            var eventName = "Home_" + getCategoryName() + "_Trending"
                            AnalyticsHelper.logEvent(eventName, it, getCategoryName())

                            // Counts every image click that gets past the connectivity check,
                            // whichever screen it leads to.
                            AppPreferences.timeClickImage = AppPreferences.timeClickImage + 1

                            val action =
                                if (AppPreferences.feat_DirectlyGoToDraw_enable == true) {
                                    R.id.action_homeFragment_to_drawCameraFragment
                                } else {
                                    R.id.action_homeFragment_to_drawOptionFragment
                                }
                            if (AppPreferences.feat_DirectlyGoToDraw_enable == true) {
                                // Only the camera path asks for the camera permission.
                                // checkPermissions receives the same continuation as a callback.
                                if (!checkPermissions(listOf(CameraPermission())) {
                                        showRatingOrInterstitial(placement, action, it)
                                    }
                                ) {
                                    showRatingOrInterstitial(placement, action, it)
                                }
                            } else {
                                // On the options path, an interstitial is shown only after a
                                // rating dialog. Without the dialog, navigation happens at once
                                // with no ad.
                                if (gatedRatingInterstitial(placement, action, it)) return@CartoonAdapter
                                navigateHome(action, it)
                            }
                        } catch (e: Exception) {
                            // Any exception in the click chain is reported and swallowed, so a
                            // failed click does nothing visible.
                            CrashReporter.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                    },
                    onFavoriteClick = {
                        val placementLongClick = "scHome_" + getCategoryName() + "_Favorite_CLICK"
                        val placement = Haki.placement(placementLongClick)
                        placement.tracking {
                            put("name", "${it.categoryName}_${it.imageName}")
                            put("categoryName", it.categoryName.toString())
                        }
                        getCartoonViewModel().changeFavoriteState(it)
                    }
                )

            // Seeds both adapters with the current album value, so the grid is filled before the
            // lifecycle-bound collector first emits.
            adAdapter.submitAlbums(getCartoonViewModel().albums.value)

            albumAdapter =
                CartoonAlbumAdapter {
                    openAlbumList(it as AlbumWithImages)
                }
            // Copies the list so the album adapter never holds the ViewModel's own list instance.
            albumAdapter._albums = ArrayList(getCartoonViewModel().albums.value)
            albumAdapter.notifyDataSetChanged()
            val concatAdapter =
                ConcatAdapter(
                    adAdapter,
                    albumAdapter
                )
            val gridLayoutManager =
                GridLayoutManager(context, 2).apply {
                    // Two columns. How many of them each row spans is decided by
                    // CartoonSpanSizeLookup.
                    spanSizeLookup = CartoonSpanSizeLookup()
                }
            rcvCategories.layoutManager = gridLayoutManager
            rcvCategories.adapter = concatAdapter
            swipeLayout.setOnRefreshListener {
                getCartoonViewModel().fetchAlbum(arguments?.getLong("idCategory") ?: 0L)
                // The swipe spinner is cleared at once. Progress is shown by loadingView, driven
                // by isLoading, instead.
                swipeLayout.isRefreshing = false
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Both collectors are cancelled when the view stops and restarted when it starts
                // again. A restart re-collects the albums flow and resubmits the lists.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        getCartoonViewModel().isLoading.collectLatest { isLoading ->
                            binding.loadingView.isVisible = isLoading
                        }
                    }

                    launch {
                        // collectLatest drops the work for an older emission once a newer album
                        // list arrives.
                        filtered(getCartoonViewModel().albums).collectLatest {
                            adAdapter.submitAlbums(it)

                            albumAdapter._albums = ArrayList(it)
                            albumAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            rcvCategories.addOnChildAttachStateChangeListener(CartoonChildAttachListener(this@CartoonFragment))
        }
    }

    override fun setupListeners() {
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network, or when its capabilities cannot be read.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only Wi-Fi, cellular and Ethernet transports count. A network reporting only some other
        // transport is treated as offline.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * requireParentFragment throws when there is no parent. A parent that is not HomeFragment
     * makes this a silent no-op.
     */
    private fun openAlbumList(imageModel: AlbumWithImages) {
        (requireParentFragment() as? HomeFragment)?.navigate(
            R.id.action_homeFragment_to_listImageFragment,
            bundleOf("IMAGE_NAVIGATE" to imageModel)
        )
    }

    private fun showRatingOrInterstitial(placement: Placement, actionId: Int, imageModel: ImageModel) {
        if (gatedRatingInterstitial(placement, actionId, imageModel)) return
        showInterstitialThen(placement, actionId, imageModel)
    }

    // Returns true when the click was handled here
    private fun gatedRatingInterstitial(placement: Placement, actionId: Int, imageModel: ImageModel): Boolean {
        if (AppPreferences.isRatedApp == false &&
            AppPreferences.countTimeUsageDrawSketch!! >=
            AppPreferences.countTimeUsageDrawSketchToRate!! &&
            AppPreferences.countShowRatingHome!! <= 3
        ) {
            // The count goes up before the dialog is shown, so a dialog that never completes still
            // uses up one showing.
            AppPreferences.countShowRatingHome = AppPreferences.countShowRatingHome + 1
            context?.let { ctx ->
                (ctx as FragmentContextWrapper).showRateDialog(
                    scope = lifecycleScope,
                    activity = activity,
                    onDone = { showInterstitialThen(placement, actionId, imageModel) }
                )
            }
            // true tells the caller to stop. Navigation then happens only through onDone, never
            // directly.
            return true
        }
        return false
    }

    private fun showInterstitialThen(placement: Placement, actionId: Int, imageModel: ImageModel) {
        // Navigation runs only in the ad callback, so it waits until the interstitial flow
        // finishes.
        placement.interstitial().showAd(requireActivity()) {
            navigateHome(actionId, imageModel)
        }
    }

    /**
     * Uses the nullable parentFragment, so with no HomeFragment parent nothing happens and nothing
     * is thrown.
     */
    private fun navigateHome(actionId: Int, imageModel: ImageModel) {
        (parentFragment as? HomeFragment)?.navigate(actionId, bundleOf("IMAGE_NAVIGATE" to imageModel))
    }

    fun getCategoryName(): String {
        // Returns an empty string when the name argument is missing.
        return arguments?.getString("nameCategory").orEmpty()
    }

    fun getCartoonViewModel(): CartoonVM {
        return viewModelLazy
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Reload ads native scHome_" + getCategoryName() + "_INLINE_Top")
        // Returns when ads are off, because headerView is then not a FrameLayout.
        val adViewContainer = adAdapter.headerView as? FrameLayout ?: return
        // Clears the previous ad so that repeated resumes replace it rather than stacking ad
        // views.
        adViewContainer.removeAllViews()
        val placement = Haki.placement("scHome_" + getCategoryName() + "_INLINE_Top")
        // A fresh native ad view is requested for this category's top inline placement on every
        // resume, styled through the SM1 template.
        val ad = placement.native().getView(
            requireActivity(),
            NativeTemplate.SM1.apply {
                setLayoutBorderColor(ContextCompat.getColor(requireActivity(), R.color.background_ads))
                setAdAttributionColor(ContextCompat.getColor(requireActivity(), R.color.yellow))
                setButtonColor(ContextCompat.getColor(requireActivity(), R.color.primary_ads))
                setButtonRadius(50)
                setLayoutRadius(10)
                setLayoutBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white_ads))
                setLayoutPadding(16)
            }
        )
        adViewContainer.addView(ad)
    }
}
