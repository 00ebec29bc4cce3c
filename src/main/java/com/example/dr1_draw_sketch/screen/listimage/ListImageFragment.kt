/*
 * Shows one album's images, taken from the fragment arguments, as a grid with difficulty filters,
 * a column toggle, favorites and a route to the draw option screen. setupViews has ListImageVM
 * fetch the album's images and builds the ImageAdapter with its click callbacks. It then collects
 * the images and viewMode flows while the view is started, redrawing the list and swapping the
 * layout manager. The view mode is mirrored into the activity-scoped MainVM and read back at the
 * next setup. Back presses go through an interstitial placement first, and a native ad fills the
 * bottom container.
 */
package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.base.navigate

import adapters.ImageAdapter
import analytics.AnalyticsHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import app.binding.FragmentListImageBinding
import com.example.dr1_draw_sketch.extension.onVisibleRangeChanged
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger

class ListImageFragment :
    ListImageBaseFragment<FragmentListImageBinding, ListImageVM, MainVM>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListImageBinding
        by lazy { FragmentListImageBinding::inflate }
    /**
     * Scoped to the activity, so its viewMode outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    private val mainViewModel: MainVM by activityViewModels()
    val viewModel: ListImageVM by viewModels()
    /**
     * Starts with null callbacks and is replaced in setupViews; the images collector reads this
     * field, so it updates the replacement.
     */
    private var adapter: ImageAdapter = ImageAdapter(null, null)
    private var adView: View? = null

    override fun onBackPressed() {
        // Back presses that arrive while the fragment is below STARTED are dropped, so no ad is
        // shown and no navigation happens from the background.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val backHome = Haki.placement("scListImage_BACK").interstitial()
        // Navigation runs inside the showAd callback, so it follows the ad flow instead of running
        // alongside it.
        backHome.showAd(requireActivity()) {
            AnalyticsLogger.logEvent("scListImage_BACK")
            navigateBack()
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logEvent("scListImage_VIEW")

        val albumWithImages =
            arguments?.getParcelable<AlbumWithImages>("IMAGE_NAVIGATE")
        albumWithImages?.let {
            viewModel.fetchImageByCategory(it)

            // An empty album name leaves the layout's default title in place.
            if (it.album.name.isNotEmpty()) {
                binding.tvTitle.text = it.album.name
            }
        }

        // Restores the last mode stored in MainVM; the viewMode collector below writes each later
        // change back there.
        viewModel.changeViewMode(mainViewModel.viewMode)

        if (viewModel.images.value.isNotEmpty()) {
            viewModel.images.value[0].categoryName == "uploaded"
        }

        // The adapter is seeded with the current images value and refreshed at once, so the grid
        // has content before the collector's first emission.
        adapter = ImageAdapter(
            toggleFavorite = { image ->
                Haki.placement("scListImage_Favorite_CLICK").tracking {
                    put("name", "${image.categoryName}_${image.imageName}")
                    put("categoryName", image.categoryName.toString())
                }
                viewModel.changeFavoriteState(image)
            },
            onClickItem = {
                viewModel.updateCountImage(it)
                Haki.placement("scListImage_Image_CLICK").tracking {
                    put("name", "${it.categoryName}_${it.imageName}")
                    put("categoryName", it.categoryName.toString())
                }

                AnalyticsLogger.logEvent("scListImage_Image_CLICK")
                navigate(
                    R.id.action_listImageFragment_to_drawOptionFragment,
                    bundleOf("IMAGE_NAVIGATE" to it)
                )
            }).apply { items = viewModel.images.value.toMutableList(); notifyDataSetChanged() }

        binding.rcvImages.apply {
            adapter = this@ListImageFragment.adapter
            // The grid starts with three columns; the viewMode collector swaps in a new
            // GridLayoutManager whenever the mode emits.
            layoutManager = GridLayoutManager(requireContext(), 3)
        }

        binding.ivBack.setOnClickListener {
            navigateBack()
        }

        binding.ivViewMode.setOnClickListener {
            viewModel.toggleViewMode()
        }

        binding.tvAdvanced.setOnClickListener {
            viewModel.filterImageByDifficulty(3)
        }

        binding.tvAll.setOnClickListener {
            viewModel.filterImageByDifficulty(0)
        }

        binding.tvBeginner.setOnClickListener {
            viewModel.filterImageByDifficulty(1)
        }

        // collect data
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // relaunches them on return, so they resume from the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.images.collectLatest {
                        // An empty list hides the grid and shows the loading view; one or more
                        // images reverse both.
                        binding.rcvImages.isVisible = it.isNotEmpty()
                        binding.loadingView.root.isGone = it.isNotEmpty()
                        // The whole list is replaced and fully redrawn, with no diffing.
                        adapter.items = it.toMutableList()
                        adapter.notifyDataSetChanged()
                    }
                }
                launch {
                    viewModel.viewMode.collectLatest {
                        mainViewModel.viewMode = it
                        when (it) {
                            ViewMode.GRID_2 -> {
                                binding.ivViewMode.setImageResource(R.drawable.ic_view_mode_grid_2)
                                binding.rcvImages.layoutManager = GridLayoutManager(
                                    requireContext(),
                                    2
                                )
                            }

                            ViewMode.GRID_3 -> {
                                binding.ivViewMode.setImageResource(R.drawable.ic_view_mode_grid_3)
                                binding.rcvImages.layoutManager = GridLayoutManager(
                                    requireContext(),
                                    3
                                )
                            }

                            // GRID_4 changes the icon only and still lays out three columns like
                            // GRID_3; any other mode leaves the icon and layout as they are.
                            ViewMode.GRID_4 -> {
                                binding.ivViewMode.setImageResource(R.drawable.ic_view_mode_staggered_3)
                                binding.rcvImages.layoutManager = GridLayoutManager(
                                    requireContext(),
                                    3
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        loadNativeAd()
        // Falls back to an empty name when there is no album argument, which gives the list id
        // "List_All_".
        val categoryName =
            arguments?.getParcelable<AlbumWithImages>("IMAGE_NAVIGATE")?.album?.name ?: ""
        binding.rcvImages.onVisibleRangeChanged { first, last ->
            val listItem = viewModel.images.value.subList(first, last)
            AnalyticsHelper.viewItemList(
                itemListId = "List_All_$categoryName",
                itemListName = categoryName,
                itemList = listItem
            )
        }
    }

    fun loadNativeAd() {
        val nativeAd = Haki.placement("scListImage_INLINE_Bottom").native()
        val adView = nativeAd.getView(requireActivity(), NativeTemplate.BIG1.apply {
            layoutBorderColor = ContextCompat.getColor(requireActivity(), R.color.white_ads)
            adAttributionColor = ContextCompat.getColor(requireActivity(), R.color.yellow)

            buttonColor = ContextCompat.getColor(requireActivity(), R.color.secondary)
            buttonRadius = 50
            layoutRadius = 16

            layoutBackgroundColor =
                ContextCompat.getColor(requireActivity(), R.color.background_ads)
            // The hex literal exceeds Int's range, so Kotlin types it as Long; toInt keeps its 32
            // ARGB bits.
            textColor = 0xFF364756.toInt()
            layoutPadding = 8
            buttonTextColor = 0xFFffffff.toInt()
        })
        // Clearing first means a repeated call replaces the previous ad view instead of stacking
        // another.
        binding.adsContainer.removeAllViews()
        binding.adsContainer.addView(adView)
        this.adView = adView
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
