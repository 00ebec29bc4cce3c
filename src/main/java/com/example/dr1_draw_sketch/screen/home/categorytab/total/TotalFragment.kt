/*
 * Shows the home total tab as a list of albums and trending images taken from TotalVM, with
 * pull-to-refresh, a footer that loads the next page, and an inline native ad container that
 * exists only when AppPreferences.isAdsIndia is true. setupViews starts the first load and builds
 * the adapter with callbacks that send taps back into this fragment or into TotalVM. It then fills
 * the adapter from the current flow values, attaches the scroll and refresh listeners and starts
 * observing state. Image taps pass through tracking, a click counter, an optional camera
 * permission check and TotalFragmentOnItemClick2. onResume refills the ad container on every
 * resume.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.MainVM
import app.binding.FragmentTotalBinding
import com.example.dr1_draw_sketch.base.checkPermissions
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.BehaviourRecyclerView
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.HomeVM
import com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter.TotalAdapter
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import kotlinx.coroutines.launch

class TotalFragment : TotalFragmentBase<FragmentTotalBinding, TotalVM, MainVM>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTotalBinding by lazy {
        FragmentTotalBinding::inflate
    }

    companion object {
        const val START_INDEX = 0
    }

    private val mainVm: MainVM by activityViewModels()
    val totalVm: TotalVM by viewModels()
    /**
     * Scoped to the parent fragment, so this tab shares the parent's HomeVM instance;
     * requireParentFragment throws if the fragment is not nested.
     */
    val homeVm: HomeVM by viewModels(ownerProducer = {
        requireParentFragment()
    })
    /**
     * Placeholder with no callbacks so the property is never uninitialised; setupViews replaces it
     * before the list is shown.
     */
    var adapter: TotalAdapter = TotalAdapter(0, null, null, null, null, null, null)

    fun createBinding() = inflate

    override fun initExtras() {

    }

    override fun setupViews() {
        totalVm.loadHome(true)
        // Comparing to true treats a null preference as off.
        val isAdsIndia = AppPreferences.isAdsIndia == true
        // Stays null when the flag is off, so the adapter gets null in place of an ad container.
        var flAds: FrameLayout? = null
        if (isAdsIndia) {
            flAds = FrameLayout(requireContext())
            flAds.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Slots: footer (load the next page), image tap, see all, album row tap and the star.
        adapter = TotalAdapter(
            0, flAds,
            { totalVm.fetchCategory(BehaviourRecyclerView.LOAD_MORE) },
            { image: Any? -> onItemClick(image as ImageModel) },
            { album: Any? -> onSeeAllClick(album as AlbumWithImages) },
            { album: Any? -> onSeeAllClick(album as AlbumWithImages) },
            { image: Any? -> totalVm.changeFavoriteState(image as ImageModel) },
        )
        // A home event opens its album's list as see all does; an anime album opens its own screen.
        adapter.onHomeEventClick = { album: Any? -> onSeeAllClick(album as AlbumWithImages) }
        adapter.onAnimeAlbumClick = { album: Any? ->
            (parentFragment as? HomeFragment)?.navigate(R.id.animeAlbumFragment, bundleOf("ANIME_ALBUM_NAVIGATE" to album))
        }
        // Copying into new ArrayLists gives the adapter its own lists instead of the flows'
        // current instances.
        adapter.apply {
            albums = ArrayList(totalVm.albumListFlow.value)
            notifyDataSetChanged()
            trendingImages = ArrayList(totalVm.trendingListFlow.value)
            notifyDataSetChanged()
        }
        binding.rcvCategories.adapter = adapter
        binding.rcvCategories.addOnChildAttachStateChangeListener(
            TotalScrollListener(this)
        )
        val listener = SwipeRefreshListener(this, binding)
        binding.swipeLayout.setOnRefreshListener(listener)

        // Launched in the view lifecycle scope, so observation stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setupObserverState1(this@TotalFragment)
        }
    }

    /**
     * An image tap: tracked, counted, then (after the camera permission when direct-to-draw is on)
     * the rating gate and interstitial of [TotalFragmentOnItemClick2] open the image.
     */
    fun onItemClick(model: ImageModel) {
        val placement = Haki.placement("scHome_Total_Image_CLICK", false).tracking(TotalFragmentOnItemClick1(model))
        // Counted on every tap, before any permission check or ad.
        AppPreferences.timeClickImage = AppPreferences.timeClickImage + 1
        // When this is on, the tap goes to the camera draw screen and needs the camera permission;
        // otherwise it goes to the draw option screen with no permission check.
        if (AppPreferences.feat_DirectlyGoToDraw_enable == true) {
            val open = TotalFragmentOnItemClick2(R.id.action_homeFragment_to_drawCameraFragment, model, this, placement)
            // open is also handed to checkPermissions; it runs directly here only when that call
            // returns false.
            if (!checkPermissions(listOf(CameraPermission()), open)) open()
        } else {
            TotalFragmentOnItemClick2(R.id.action_homeFragment_to_drawOptionFragment, model, this, placement).invoke()
        }
    }

    /** "See all" of a row: tracked, then the interstitial, then the album list. */
    fun onSeeAllClick(album: AlbumWithImages) {
        Haki.placement("scHome_SeeAll_CLICK").tracking(TotalFragmentOnSeeAllClick1(album))
            .interstitial().showAd(requireActivity(), TotalFragmentOnSeeAllClick2(this, album))
    }

    override fun onResume() {
        super.onResume()
        // Reload the inline native ad into the adapter's ad container, if there is one
        (adapter.headerView as? FrameLayout)?.apply {
            // Clearing first keeps repeated resumes from stacking several ad views in the
            // container.
            removeAllViews()
            addView(
                Haki.placement("scHome_INLINE_Top").native().getView(
                    requireActivity(),
                    NativeTemplate.SM1.apply {
                        this.layoutBorderColor = ContextCompat.getColor(
                            requireActivity(), R.color.background_ads
                        )
                        this.adAttributionColor =
                            ContextCompat.getColor(requireActivity(), R.color.yellow)
                        this.buttonColor = ContextCompat.getColor(requireActivity(), R.color.primary_ads)
                        this.buttonRadius = 50
                        this.layoutRadius = 10
                        this.layoutBackgroundColor =
                            ContextCompat.getColor(requireActivity(), R.color.white_ads)
                        this.layoutPadding = 16
                    }
                )
            )
        }
    }
}
