/*
 * Shows the explore grid of images and connects its clicks to analytics, ads and navigation while
 * keeping the list in step with ExploreVM. setupViews builds the adapter with three click handlers
 * and fills it once from the current images value. It then collects images and viewMode while the
 * view is at least STARTED, replacing the list and swapping the grid's layout manager. onResume
 * calls fetchData every time the screen resumes. Back presses show an interstitial first and
 * navigate back from its callback.
 */
package com.example.dr1_draw_sketch.screen.explore

import com.example.dr1_draw_sketch.base.BaseFragment2

import app.explore.adapter.ExploreAdapter
import analytics.AnalyticsHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.binding.ExploreBaseBinding
import com.example.dr1_draw_sketch.extension.onVisibleRangeChanged
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.BannerCollapsible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ExploreFragment : BaseFragment2<ExploreBaseBinding, ExploreVM, MainVM>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ExploreBaseBinding by lazy {
        ExploreBaseBinding::inflate
    }
    private val mainViewModel: MainVM by activityViewModels()
    val viewModel: ExploreVM by viewModels()
    /**
     * Created with null handlers; setupViews replaces it, so code reaching adapter before then
     * sees this empty instance.
     */
    var adapter = ExploreAdapter(null, null, null)


    override fun setupViews() {
        Haki.analytics.logEvent("scExplore_VIEW")
        // The first handler opens an image for drawing, the second opens an album behind an
        // interstitial, and the third toggles a favorite.
        adapter = ExploreAdapter(
            {
                Haki.placement("scExplore_Image_CLICK").tracking {
                    put("name", "${it.categoryName}_${it.imageName}")
                }
                Haki.analytics.logEvent("scExplore_Image_CLICK")
                AnalyticsHelper.logEvent("Explore", it, "")
                viewModel.updateCountImage(it)
                navigate(
                    R.id.action_exploreFragment_to_drawOptionFragment,
                    bundleOf("IMAGE_NAVIGATE" to it)
                )

            },
            { album ->
                Haki.placement("scExplore_Recommend_CLICK").interstitial()
                    .showAd(requireActivity()) {
                        // Navigation sits inside the showAd callback, so it happens only when
                        // showAd invokes that block.
                        navigate(
                            R.id.action_exploreFragment_to_listImageFragment,
                            bundleOf("IMAGE_NAVIGATE" to album)
                        )
                    }
            },
            {
                Haki.placement("scExplore_Favorite_CLICK").tracking {
                    put("name", "${it.categoryName}_${it.imageName}")
                }
                viewModel.changeFavoriteState(it)
            }
        )
        // Seeds the grid before the collectors below start; the ArrayList copy keeps the adapter's
        // list separate from the list object the view model holds.
        adapter.items = ArrayList(viewModel.images.value)
        adapter.notifyDataSetChanged()

        // Three columns, the same as the STAGGERED_3 branch below; the viewMode collector replaces
        // this manager when it emits.
        binding.rcvExplore.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rcvExplore.adapter = adapter

        binding.ivTopAction.setOnClickListener { navigateBack() }
        binding.ivViewMode.setOnClickListener { viewModel.changeViewMode() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and start again when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.images.collectLatest { list ->
                        adapter.items = ArrayList(list)
                        adapter.notifyDataSetChanged()
                    }
                }
                launch {
                    viewModel.viewMode.collectLatest {
                        when (it) {
                            ViewMode.STAGGERED_3 -> {
                                binding.ivViewMode.setImageResource(R.drawable.ic_view_mode_staggered_3)
                                // A new layout manager is set on each emission, so going from
                                // STAGGERED_2 to STAGGERED_3 changes the grid from 2 columns to 3.
                                binding.rcvExplore.layoutManager =
                                    StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                            }

                            ViewMode.STAGGERED_2 -> {
                                binding.ivViewMode.setImageResource(R.drawable.ic_view_mode_staggered)
                                binding.rcvExplore.layoutManager =
                                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }

        val bannerView = Haki.placement("scExplore_INLINE_Bottom")
            .banner(position = BannerCollapsible.Position.BOTTOM)
            .getView(requireActivity())
        // A new banner view is added to adsContainer each time setupViews runs.
        binding.adsContainer.addView(bannerView)

        // Logs the image items that become visible in the given range
        binding.rcvExplore.onVisibleRangeChanged { first, last ->
            viewModel.images.value.subList(first, last).filterIsInstance<ImageModel>().let {
                AnalyticsHelper.viewItemList("Explore", "Explore", it)
            }
        }
    }

    override fun onBackPressed() {
        // Uses the same interstitial-then-navigate pattern as album clicks, under its own
        // placement name.
        Haki.placement("scExplore_BACK").interstitial()
            .showAd(requireActivity()) { navigateBack() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the data is fetched again each time the
        // screen comes back into view.
        viewModel.fetchData()
    }
}
