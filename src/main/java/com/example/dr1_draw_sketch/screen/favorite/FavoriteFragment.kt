/*
 * Shows two lists from FavoriteVM: favourites in a two-column grid and drawings in a horizontal
 * row, each fed by its own ImageAdapter. setupViews sets up both lists and calls
 * viewModel.initData. While the view is at least STARTED, it collects favoriteImagesFlow and
 * imagesFlow and submits each emission to its adapter. A tap in either list goes to openImage,
 * which logs the tap, counts the image and opens drawOptionFragment. Toggling the star goes to
 * changeFavoriteState, and only the favourite list logs a tracking event for it.
 */
package com.example.dr1_draw_sketch.screen.favorite

import adapters.ImageAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentFavoriteBinding
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.base.repeatOnViewLifecycle
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The favourite images and the drawings in progress, both from the local store. Unstarring a
 * favourite takes it off the list; a tap opens the image's draw options.
 */
class FavoriteFragment : BaseFragment2<FragmentFavoriteBinding, FavoriteVM, MainVM>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteBinding =
        FragmentFavoriteBinding::inflate
    /**
     * by viewModels() scopes the view model to this fragment and creates it lazily on first use.
     */
    val viewModel: FavoriteVM by viewModels()

    /**
     * viewModel is read only when a star or item is tapped, so building the adapters as fields
     * does not create the view model early.
     */
    private val favoriteAdapter = ImageAdapter(toggleFavorite = {
        Haki.placement("scFavorite_Favorite_CLICK").tracking { put("name", "${it.categoryName}_${it.imageName}") }
        viewModel.changeFavoriteState(it)
    }, onClickItem = ::openImage)
    private val drawingAdapter = ImageAdapter(toggleFavorite = { viewModel.changeFavoriteState(it) }, onClickItem = ::openImage)

    override fun setupViews() {
        Haki.analytics.logEvent("scFavorite_VIEW")
        binding.rcvFavorite.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rcvFavorite.adapter = favoriteAdapter
        binding.rcvDrawing.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcvDrawing.adapter = drawingAdapter
        // The second argument tells FavoriteClickListener which button was tapped: 0 for See all,
        // 1 for Premium.
        binding.tvSeeAll.setOnClickListener(FavoriteClickListener(this, 0))
        binding.tvPremium.setOnClickListener(FavoriteClickListener(this, 1))
        viewModel.initData()
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            // Each collect is launched in its own coroutine inside coroutineScope, so neither list
            // waits for the other flow to finish.
            coroutineScope {
                launch { viewModel.favoriteImagesFlow.collect { favoriteAdapter.submitList(it) } }
                launch { viewModel.imagesFlow.collect { drawingAdapter.submitList(it) } }
            }
        }
    }

    private fun openImage(image: ImageModel) {
        Haki.placement("scFavorite_Image_CLICK").tracking { put("name", "${image.categoryName}_${image.imageName}") }
        // The image's count is updated before navigating away; the image then travels to the next
        // screen under the key "IMAGE_NAVIGATE".
        viewModel.updateCountImage(image)
        navigate(R.id.drawOptionFragment, bundleOf("IMAGE_NAVIGATE" to image))
    }
}
