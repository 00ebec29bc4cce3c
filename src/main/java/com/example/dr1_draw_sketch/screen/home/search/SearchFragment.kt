/*
 * Runs the search screen, with a three-column grid of image results and a left-aligned flow of
 * recommendation tags, both fed from SearchVM's state flows. setupViews builds the adapters, seeds
 * them with the flows' current values and wires the input controls. While the view is at least
 * STARTED, three collectors keep the grid, the tags and the search text in step with the view
 * model. Image and album clicks go through an interstitial placement first. Scrolling logs the
 * visible slice of results, and every resume asks the view model to fetch data again.
 */
package com.example.dr1_draw_sketch.screen.home.search

import com.example.dr1_draw_sketch.base.navigate
import analytics.AnalyticsHelper
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.dr1_draw_sketch.MainVM
import app.binding.SearchBaseBinding
import com.example.dr1_draw_sketch.extension.onVisibleRangeChanged
import com.example.dr1_draw_sketch.screen.home.search.adapter.AlbumAdapter
import com.example.dr1_draw_sketch.screen.home.search.adapter.ImageAdapter
import com.norletor.ar.drawing.drawsketch.paint.R
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.BannerCollapsible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger

class SearchFragment:HiltSearchFragmentBase<SearchBaseBinding, SearchVM, MainVM>() {

    private val mainViewModel by activityViewModels<MainVM>()

    // Sử dụng các instances và tham chiếu đến Adapters
    var imageAdapter = ImageAdapter(null, null, null)

    var albumAdapter = AlbumAdapter(null, null)

    override fun setupViews() {

        AnalyticsLogger.logEvent("scSearch_VIEW")
        // The three callbacks handle, in order, an image click, an album (recommendation) click
        // and a favourite toggle.
        imageAdapter = ImageAdapter(
            { imageModel ->
                val placement = Haki.placement("scSearch_Image_CLICK", false)
                placement.tracking {
                    put("name", "${imageModel.categoryName}_${imageModel.imageName}")
                    put("categoryName", imageModel.categoryName.toString())
                }
                // The count update runs at once, while the click logging and the navigation to the
                // draw options wait for the interstitial's callback.
                viewModel.updateCountImage(imageModel)
                placement.interstitial().showAd(requireActivity()) {
                    AnalyticsLogger.logEvent("scSearch_Image_CLICK")
                    AnalyticsHelper.logEvent("Search_List", imageModel, "")
                    navigate(
                        R.id.action_searchFragment_to_drawOptionFragment,
                        bundleOf("IMAGE_NAVIGATE" to imageModel)
                    )
                }
            },
            { album ->
                Haki.placement("scSearch_Recommend_CLICK").interstitial().showAd(requireActivity()) {
                    navigate(
                        R.id.action_searchFragment_to_listImageFragment,
                        bundleOf("IMAGE_NAVIGATE" to album)
                    )
                }
            },
            { image -> viewModel.favouriteImage(image) }
        )
        binding.imageResults.layoutManager = GridLayoutManager(requireContext(), 3)

            // This seeds the grid at once, because the collector below only runs after the view
            // reaches STARTED, and it then replaces these items with the repository's list.
            val currentImages = viewModel.filteredImagesFlow.value // Lấy giá trị hiện tại
            imageAdapter.items.clear() // Xóa dữ liệu cũ
            imageAdapter.items.addAll(currentImages) // Thêm dữ liệu mới
            imageAdapter.notifyDataSetChanged() // Cập nhật RecyclerView

        binding.imageResults.adapter = imageAdapter

        // A tag click records the tap and starts a new search for that text, and the second
        // callback does nothing.
        albumAdapter = AlbumAdapter(
            { textRecommend ->
                Haki.track("scSearch_Tag_CLICK")
                viewModel.search(textRecommend)
            },
            { _ -> }
        )

        binding.recommendations.layoutManager = FlowLayoutManager().apply {
            setAlignment(Alignment.LEFT)
        }

        binding.recommendations.adapter = albumAdapter

        // This seeds the tags the same way, before the recommendations collector starts.
        albumAdapter.updateAlbums(viewModel.recommendationsFlow.value)


        // One listener class serves both icons, and the integer argument tells them apart.
        binding.searchIcon.setOnClickListener(SearchClickListener(this, 0))
        binding.closeIcon.setOnClickListener(SearchClickListener(this, 1))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, binding))



        viewLifecycleOwner.lifecycleScope.launch {


            // Collectors are cancelled when the view stops and started again on start, so the
            // adapters are only updated while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {

                    // The emitted value is not used. The list is rebuilt from filteredImages
                    // through the repository, which appends recommended albums to the images.
                    viewModel.filteredImagesFlow.collectLatest { _ ->
                        // Cập nhật RecyclerView
                        if (!isAdded) return@collectLatest
                        val adapter = imageAdapter
                        val images =
                            viewModel.drawRepository.getImageWithAppendRecommendAlbum(viewModel.filteredImages.value)
                        adapter.items.clear()
                        adapter.items.addAll(images)
                        adapter.notifyDataSetChanged()

                    }

                }

                launch {
                    viewModel.recommendationsFlow.collectLatest { list ->

                        albumAdapter.updateAlbums(list)

                    }

                }

                launch {
                    // Every query change is written back into the input, so a search started from
                    // a tag also shows its text there.
                    viewModel.queryFlow.collectLatest { query ->
                        binding.searchInput.setText(Editable.Factory.getInstance().newEditable(query))
                    }

                }


            }


        }
        trackingEventEcommerce()

        setupInlineBanner()

    }

    /**
     * Being lazy, the inflate function reference is created only once for this fragment.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> SearchBaseBinding by lazy {
        SearchBaseBinding::inflate
    }

    val viewModel: SearchVM by viewModels()


    companion object{
        const val INITIAL_INDEX = 0

    }
    fun setupInlineBanner() {


            val banner = Haki.placement("scSearch_INLINE_Bottom")
                .banner(position = BannerCollapsible.Position.BOTTOM)
            val view = banner.getView(requireActivity())

            // Clearing the container first means a repeated call leaves only one banner.
            binding.container.removeAllViews()
            binding.container.addView(view)

    }
    private fun trackingEventEcommerce(){
        // The positions are clamped to the list size. For example, with first 3, last 5 and 4
        // items the slice is subList(3, 4), and with 2 items it is empty.
        binding.imageResults.onVisibleRangeChanged { firstPosition, lastPosition ->
            AnalyticsHelper.viewItemList("Search_List", "Search_List",
                viewModel.filteredImagesFlow.value.let { it.subList(minOf(firstPosition, it.size), minOf(lastPosition + 1, it.size)) }
            )

        }

    }

    /**
     * Data is reloaded each time the fragment resumes, including when the user comes back from a
     * screen it navigated to.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchData()
    }

}
