/*
 * Shows a chosen image's drawing options in a three-column staggered list and routes taps to other
 * screens, most of them through a Haki interstitial placement. setupViews reads the ImageModel
 * from the "IMAGE_NAVIGATE" argument and stores it in the view model. It then builds the adapter
 * with its click callbacks and starts collectors that push imageFlow and albumsFlow into that
 * adapter. Every forward navigation passes the current image or the tapped item onward under the
 * same "IMAGE_NAVIGATE" key. The adapter has to be assigned before the collectors start, because
 * they write into it.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import analytics.AnalyticsHelper
import android.os.Bundle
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
import com.example.dr1_draw_sketch.base.checkPermissions
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.binding.FrameBaseBinding
import com.example.dr1_draw_sketch.screen.draw.drawoption.adapter.DrawOptionAdapter
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.BannerCollapsible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger

class DrawOptionFragment : DrawOptionFragmentBase<FrameBaseBinding, DrawOptionVM, MainVM>() {
    /**
     * Scoped to this fragment, so each opening of this screen gets its own image state;
     * mainViewModel is shared with the activity.
     */
    val viewModel: DrawOptionVM by viewModels()
    private val mainViewModel: MainVM by activityViewModels()
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FrameBaseBinding =
        FrameBaseBinding::inflate

    override fun onBackPressed() {
        if (isAdded) {
            // Navigation happens only inside the block handed to showAd, and only while the
            // fragment is still attached.
            Haki.placement("scDrawOption_BACK").interstitial().showAd(requireActivity()) {
                AnalyticsLogger.logEvent("scDrawOption_BACK")
                navigateBack()

            }
        }
    }

    companion object {
        private fun DrawOptionFragment.navigateSketch() {
            Haki.placement("scDrawOption_Sketch_CLICK", false).interstitial().showAd(requireActivity()) {
                // Reads imageFlow at the moment the block runs, so the most recently updated image
                // is the one sent on.
                val image = viewModel.imageFlow.value
                val bundle = bundleOf("IMAGE_NAVIGATE" to image)
                navigate(R.id.action_drawOptionFragment_to_drawCameraFragment, bundle)
            }
        }

        private fun DrawOptionFragment.navigatePaper() {
            Haki.placement("scDrawOption_DrawPaper_CLICK").interstitial().showAd(requireActivity()) {
                val image = viewModel.imageFlow.value
                val bundle = bundleOf("IMAGE_NAVIGATE" to image)
                navigate(R.id.action_drawOptionFragment_to_drawPaperFragment, bundle)
            }
        }
        const val DEFAULT_POSITION = 0
    }

    override fun setupViews() {
        AnalyticsLogger.logEvent("scDrawOption_VIEW")
        // A missing argument leaves the view model's current image untouched.
        val tittleBundle = arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")
        if (tittleBundle != null) {
            viewModel.updateImage(tittleBundle)
        }

        // A null argument gives null, which is not equal to false, so only a non-local image logs
        // view_item.
        if(tittleBundle?.isImageLocal==false){
            val params = Bundle().apply {
                putParcelableArray(
                    "items", arrayOf(AnalyticsHelper.toItemBundle(tittleBundle, ""))
                )
                putDouble("value", 1.0)
                putString("currency", "USD")
            }
            AnalyticsHelper.firebaseAnalytics.logEvent("view_item", params)
        }
        drawOptionAdapter = DrawOptionAdapter(onItemClick = { _ ->
            if (!checkPermissions(listOf(CameraPermission())) { navigateSketch() }) {
                navigateSketch()
            }
        },{
            if (!checkPermissions(listOf(CameraPermission())) { navigatePaper() }) {
                navigatePaper()
            }
        }, {
        },
            onDownloadClick = {
                Haki.placement("scExplore_Favorite_CLICK").tracking {
                    put(
                        "name", it.categoryName
                                + "_" + it.imageName
                    )
                }
                viewModel.changeFavoriteState(it)
            }, onAlbumClick = { image ->
                Haki.placement("scExplore_Image_CLICK").tracking {
                    put("ImageClick", "${image.imageName}")
                }.interstitial().showAd(requireActivity()) {
                        // The view count is updated before navigation, inside the ad block.
                        viewModel.updateCountImage(image)
                        val bundle = bundleOf("IMAGE_NAVIGATE" to image)

                        // Navigates to this same destination with the tapped image, opening a
                        // fresh option screen for it.
                        navigate(R.id.drawOptionFragment, bundle)
                    }

            },
            onShareClick = { ab ->
                Haki.placement("scExplore_Recommend_CLICK").tracking {
                    put("categoryName", ab.album.name)
                }.interstitial().showAd(requireActivity()) {
                        // Sends the tapped recommendation item itself, not the current image, to
                        // the list screen.
                        val bundle = bundleOf("IMAGE_NAVIGATE" to ab)
                        navigate(R.id.action_drawOptionFragment_to_listImageFragment, bundle)

                    }

            }
        )

        val staggeredGridLayoutManager = StaggeredGridLayoutManager(
            3,
            StaggeredGridLayoutManager.VERTICAL
        )
        var recyclerView = binding.recyclerView
        recyclerView.layoutManager = staggeredGridLayoutManager
        recyclerView.adapter = drawOptionAdapter
        binding.iconA.setOnClickListener(
            DrawOptionClickListener(this,0)
        )
        binding.iconB.setOnClickListener(
            DrawOptionClickListener(this,1)
        )
        viewLifecycleOwner.lifecycleScope.launch {

            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there, so no updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect the StateFlow in a lifecycle-aware way
                launch {
                    try {
                        // collectLatest cancels handling of an older image when a newer one
                        // arrives.
                        viewModel.imageFlow.collectLatest { imageModel ->
                            println("Image id ${imageModel.id}")
                            // The whole list is rebound because the image is shown alongside the
                            // album items.
                            drawOptionAdapter.imageModel = imageModel
                            drawOptionAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace() // log the exception for debugging

                    }
                }
                launch {
                    viewModel.albumsFlow.collectLatest { listAlbum ->
                        drawOptionAdapter.items = ArrayList(listAlbum)
                        drawOptionAdapter.notifyDataSetChanged()

                    }
                }
            }

        }
        // A new banner view is added to the container each time setupViews runs.
        var view=Haki.placement("scDrawOption_INLINE_Bottom").banner(position = BannerCollapsible.Position.BOTTOM).getView(requireActivity())
        binding.container.addView(
            view
        )
    }

    /**
     * Reading this before setupViews assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var drawOptionAdapter: DrawOptionAdapter

}
