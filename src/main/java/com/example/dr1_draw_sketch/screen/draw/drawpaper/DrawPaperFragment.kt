/*
 * A tracing screen that loads an ImageModel from the fragment arguments, connects its toolbar
 * buttons to DrawPaperVM and redraws its views from that view model's flows. Most taps either
 * change view-model state (opacity mode, lock, canvas visibility, chosen image) or show a Haki
 * interstitial and navigate once it finishes. setupViews starts collectors tied to the view
 * lifecycle that render the image, lock icon, canvas visibility, suggestion list and more-image
 * panel. At its end, setupViews swaps the suggestion adapter for one whose click handler selects
 * the tapped image.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import adapter.ImageAdapter
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.binding.ImageSelectBinding
import com.example.dr1_draw_sketch.screen.draw.BackPressDialog
import com.example.dr1_draw_sketch.screen.draw.ColorPickerDialog
import com.example.dr1_draw_sketch.screen.draw.drawsketch.MoreImageOpacity
import com.example.dr1_draw_sketch.screen.draw.drawsketch.NoneOpacity
import com.example.dr1_draw_sketch.screen.guideline.showDialogGuideline
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.extension.setOnSingleClick
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.extension.loadImage
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.BannerCollapsible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.notification.NotificationHelper

class DrawPaperFragment :
    DrawPaperFragmentBase<ImageSelectBinding, DrawPaperVM, MainVM>() {
    /**
     * Scoped to this fragment, so tracing state such as the image, lock and sketch mode is held
     * here and not shared with other screens.
     */
    val viewModel: DrawPaperVM by viewModels()
    private val mainVM: MainVM by activityViewModels()
    /**
     * The suggestions collector reads this field on every emission, so it submits to whichever
     * adapter is assigned at that moment, including the one set at the end of setupViews.
     */
    private var adapter: ImageAdapter = ImageAdapter()

    private val pickImage =
        registerForActivityResult(
            ActivityResultContracts.TakePicturePreview(),
        ) { bitmap: Bitmap? -> }

    companion object {
        const val ZERO = 0
    }

    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ImageSelectBinding by lazy {
        ImageSelectBinding::inflate
    }

    /**
     * The confirm callback may post a reminder notification, then shows the interstitial only
     * while the fragment is at least STARTED. The analytics event and navigateBack run only after
     * the ad callback fires; below STARTED the confirm leaves the screen as it is.
     */
    override fun onBackPressed() {
        val activity = requireActivity()
        BackPressDialog.show(activity) {
            if (viewModel.hasUnfinishedSketch) {
                NotificationHelper.showNotification(
                    requireContext(),
                    "Continue to complete",
                    "You have an unfinished sketch. Complete it right away!"
                )
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                Haki.placement("scDrawPaper_BACK").interstitial().showAd(requireActivity()) {
                    Haki.analytics.logEvent("scDrawPaper_BACK")
                    navigateBack()
                }
            }
        }
    }

    override fun setupViews() {
        Haki.analytics.logEvent("scDrawPaper_VIEW")
        // The same key is used when this screen passes its image on to the success and list
        // screens. Without the argument, the view model keeps whatever image it already holds.
        arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.let {
            viewModel.setImage(it)
        }
        // Comparing with true treats a null preference like false. The flag is cleared only inside
        // the guideline callback.
        if (AppPreferences.isFirstTimeUsDrawPaper == true) {
            context?.let {
                showDialogGuideline(it, requireActivity()) {
                    AppPreferences.isFirstTimeUsDrawPaper = false
                }
            }
        }
        binding.apply {
            // The toolbar back button follows the same dialog and ad flow as onBackPressed, but it
            // checks isAdded instead of the lifecycle state and sends no notification or analytics
            // event.
            iconA.setOnClickListener {
                BackPressDialog.show(requireActivity()) {
                    if (isAdded) {
                        Haki.placement("scDrawPaper_BACK").interstitial().showAd(requireActivity()) {
                            navigateBack()
                        }
                    }
                }
            }
            ivAddImage.setOnClickListener {
                // The current opacity is carried into the new mode, so switching modes keeps the
                // value. The sketch collector then shows the more-image panel.
                viewModel.setOpacityInitial(MoreImageOpacity(viewModel.sketch.value.opacity))
            }
            ivCloseMoreImage.setOnClickListener {
                // Only the view is hidden here; the view model's sketch state stays
                // MoreImageOpacity.
                llMoreImage.visibility = View.GONE
            }
            iconB.setOnSingleClick {
                if (isAdded) {
                    Haki.placement("scDrawPaper_Finish_CLICK").interstitial().showAd(requireActivity()) {
                        // Save the current image before opening the success screen
                        lifecycleScope.launch {
                            // downloadImage is awaited before navigating, so the success screen
                            // opens after the save step completes. This coroutine uses the
                            // fragment's lifecycleScope, not the view's.
                            viewModel.downloadImage()
                            navigate(
                                R.id.action_drawPaperFragment_to_successFragment,
                                bundleOf("IMAGE_NAVIGATE" to viewModel.image.value)
                            )
                        }
                    }
                }
            }
            ivColor.setOnClickListener {
                // The chosen colour is applied only to the root view and is not stored in the view
                // model.
                ColorPickerDialog.show(requireActivity()) { color ->
                    binding.root.setBackgroundColor(color)
                }
            }
            ivResetMode.setOnClickListener {
                // Resetting to NoneOpacity keeps the opacity value, and the sketch collector hides
                // both image panels.
                viewModel.setOpacityInitial(NoneOpacity(viewModel.sketch.value.opacity))
            }
            ivShowCanvas.setOnClickListener {
                viewModel.showCanvas()
            }
            ivLock.setOnClickListener {
                // A null or false value becomes true, and true becomes false. The lock collector
                // applies the same value to ivImage again.
                viewModel.lockedState.value = viewModel.lockedState.value != true
                binding.ivImage.setLock(viewModel.lockedState.value ?: false)
            }
            ivHideCanvas.setOnClickListener {
                viewModel.hideCanvas()
            }
            ivHelp.setOnClickListener(DrawPaperClickListener(this@DrawPaperFragment, 1))
            ivLightScreen.setOnClickListener(DrawPaperClickListener(this@DrawPaperFragment, 4))
            ivTransparent.setOnClickListener(DrawPaperClickListener(this@DrawPaperFragment, 6))
            llBtnGallery.setOnClickListener {
                if (isAdded) {
                    Haki.placement("scDrawPaper_Gallery_CLICK").interstitial().showAd(requireActivity()) {
                        // The picker receives the id of its own action to the draw option screen
                        // under NAVIGATE_ID.
                        navigate(
                            R.id.action_drawPaperFragment_to_pickImageFragment,
                            bundleOf("NAVIGATE_ID" to R.id.action_pickImageFragment_to_drawOptionFragment)
                        )
                    }
                }
            }
            btGoToCategory.setOnClickListener {
                if (isAdded) {
                    Haki.placement("scDrawPaper_SeeAll_CLICK").interstitial().showAd(requireActivity()) {
                        // The album uses id -1 and the name "Sketch". toMutableList copies the
                        // suggestions at tap time, so later flow updates do not change what the
                        // list screen receives.
                        val images = AlbumWithImages(
                            AlbumModel(-1, "Sketch"),
                            viewModel.suggestions.value.toMutableList()
                        )
                        navigate(
                            R.id.action_drawPaperFragment_to_listImageFragment,
                            bundleOf("IMAGE_NAVIGATE" to images)
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // starts them again on return. collectLatest drops any handling still running when a
            // newer value arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.image.collectLatest {
                        // Alpha is reset to fully opaque for every new image, whatever value it
                        // had before.
                        binding.ivImage.loadImage(it, 1)
                        binding.ivImage.alpha = 1.0f
                    }
                }

                launch {
                    viewModel.lockedState.collectLatest {
                        if (it == true) {
                            binding.ivLock.setImageResource(R.drawable.ic_locked)
                        } else {
                            binding.ivLock.setImageResource(R.drawable.ic_unlock)
                        }
                        binding.ivImage.setLock(it)
                    }
                }

                launch {
                    viewModel.canvasState.collectLatest {
                        // INVISIBLE keeps the image's layout space, so the views around it do not
                        // shift when the canvas is hidden.
                        binding.ivImage.visibility = if (it) View.VISIBLE else View.INVISIBLE
                    }
                }

                launch {
                    viewModel.suggestions.collectLatest {
                        adapter.submitList(it)
                    }
                }
                launch {
                    viewModel.sketch.collectLatest {
                        // With a local image, MoreImageOpacity shows both the panel and the
                        // gallery row; with a non-local image, only the panel is shown. Every
                        // other state hides both.
                        when (it) {
                            is MoreImageOpacity -> {
                                binding.llMoreImage.visibility = View.VISIBLE
                                binding.llChooseImageGallery.visibility =
                                    if (viewModel.image.value.isImageLocal) View.VISIBLE else View.GONE
                            }
                            is NoneOpacity -> {
                                binding.llMoreImage.visibility = View.GONE
                                binding.llChooseImageGallery.visibility = View.GONE
                            }
                            else -> {
                                binding.llMoreImage.visibility = View.GONE
                                binding.llChooseImageGallery.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // A collapsible banner is anchored at the bottom, and its view is added to adsContainer
        // each time setupViews runs.
        val bannerInline = Haki.placement("scDrawPaper_INLINE_Bottom").banner(
            position = BannerCollapsible.Position.BOTTOM
        )
        val bannerView = bannerInline.getView(requireActivity())
        binding.adsContainer.addView(bannerView)


        // The tracking name joins category and image with an underscore, so category "Animals" and
        // image "cat" give "Animals_cat". The count is updated before setImage, which the image
        // collector then renders.
        val imageAdapter = ImageAdapter(
            onImageClick = { model ->
                Haki.placement("scDrawSketch_Image_CLICK").tracking {
                    put("name", "${model.categoryName}_${model.imageName}")
                    put("categoryName", "${model.categoryName}")
                }

                viewModel.updateCountImage(model)

                viewModel.setImage(model)

            })
        // The adapter is seeded with the current suggestions so the list is filled before the
        // suggestions collector first emits.
        imageAdapter.submitList(viewModel.suggestions.value)
        adapter = imageAdapter
        binding.rcvMoreImage.adapter = adapter
    }

}
