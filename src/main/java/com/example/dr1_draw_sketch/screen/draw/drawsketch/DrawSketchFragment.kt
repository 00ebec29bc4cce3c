/*
 * Runs the draw-sketch screen. In setupViews it loads an optional image argument into
 * DrawSketchVM, counts usage and shows the first-time guideline dialog. It then wires the image
 * list and camera preview, attaches the click and slider listeners, starts state observation and
 * logs analytics. Most behavior lives in small function objects, such as click listeners, the
 * back-press action and ad callbacks. Each takes this fragment and reads its public members, such
 * as drawSketchVM. The adapter, preview and observer coroutine are all bound to
 * viewLifecycleOwner, so setupViews must run while the view exists.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import adapter.ImageAdapter
import analytics.AnalyticsHelper
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImage
import com.example.dr1_draw_sketch.extension.setOnSingleClick
import com.example.dr1_draw_sketch.screen.draw.BackPressDialog
import com.example.dr1_draw_sketch.screen.guideline.showDialogGuideline
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import app.binding.DrawSketchBinding2
import dev.norletor.haki.Haki
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrawSketchFragment : DrawSketchFragmentBase<DrawSketchBinding2, DrawSketchVM, MainVM>() {

    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> DrawSketchBinding2 by lazy {
        DrawSketchBinding2::inflate
    }

    private val mainVM: MainVM by activityViewModels()

    /**
     * Public because helper classes read its imageStateReadOnly and imageListState.
     */
    val drawSketchVM: DrawSketchVM by viewModels()

    /**
     * The default instance only keeps the property non-null until setupViews replaces it with one
     * that has a click handler.
     */
    var imageAdapter = ImageAdapter()

    /**
     * Added to the coroutine context of the observer job started in setupViews.
     */
    val errorHandler = CrashExceptionHandler(0)

    /**
     * viewLifecycleOwner throws when the view is gone, so this must be called while the view
     * exists; the launched work is cancelled when the view is destroyed.
     */
    fun onLoadImageDone(drawable: Drawable?) {
        viewLifecycleOwner.lifecycleScope.launch { showLoadedImage(this@DrawSketchFragment, drawable) }
    }

    override fun onBackPressed() {
        // While recording, back press only shows a toast and the screen stays; otherwise the
        // confirm dialog decides what happens.
        if (drawSketchVM.isRecording()) {
            activity?.let {
                Toast.makeText(it, "You are recording", Toast.LENGTH_LONG).show()
            }
        } else {
            activity?.let {
                BackPressDialog.show(it, OnBackPressAction(this))
            }
        }
    }

    override fun setupViews() {
        Haki.analytics.logEvent("scDrawSketch_VIEW")
        // The image comes from the "IMAGE_NAVIGATE" argument; a missing bundle or a null
        // parcelable leaves the view model's image unchanged.
        arguments?.let {
            val image = it.getParcelable<ImageModel>("IMAGE_NAVIGATE")
            if (image != null) {
                drawSketchVM.updateImage(image, true)
            }
        }

        // Incremented on every setupViews call, so recreating the view, for example after
        // returning from another screen, counts again.
        AppPreferences.countTimeUsageDrawSketch = AppPreferences.countTimeUsageDrawSketch + 1
        // The `== true` test treats a null preference as false, so the dialog appears only while
        // the flag is explicitly true; its callback clears the flag.
        if (AppPreferences.isFirstTimeUsDrawSketch == true) {
            context?.let { showDialogGuideline(it, requireActivity()) {
                AppPreferences.isFirstTimeUsDrawSketch = false
            } }
        }

        // The list is seeded with a snapshot of imageListState at this moment; later changes must
        // be submitted elsewhere.
        imageAdapter = ImageAdapter(ImageClickHandler(this)).also {
            it.submitList(drawSketchVM.imageListState.value)
        }
        binding.rcvMoreImage.adapter = imageAdapter
        drawSketchVM.startPreview(viewLifecycleOwner, binding.previewView.surfaceProvider)

        // Most views share DrawSketchClickListener, each with a different integer code;
        // tintTarget2 uses a single-click handler instead.
        binding.tintTarget.setOnClickListener(DrawSketchClickListener(this, 0))
        binding.tvFlip.setOnClickListener(DrawSketchClickListener(this, 6))
        binding.ivHelp.setOnClickListener(DrawSketchClickListener(this, 7))
        binding.llFlash.setOnClickListener(DrawSketchClickListener(this, 8))
        binding.tintTarget2.setOnSingleClick(HandleClick5(this))
        binding.llLock.setOnClickListener(DrawSketchClickListener(this, 9))
        binding.llCustom.setOnClickListener(DrawSketchClickListener(this, 10))
        binding.llCamera.setOnClickListener(DrawSketchClickListener(this, 11))
        binding.slOpacity.addOnChangeListener(SliderChangeListener(this))
        binding.ivStartNPauseRecord.setOnClickListener(DrawSketchClickListener(this, 12))
        binding.llMore.setOnClickListener(DrawSketchClickListener(this, 13))
        binding.tvOriginal.setOnClickListener(DrawSketchClickListener(this, 1))
        binding.tvMonochrome.setOnClickListener(DrawSketchClickListener(this, 2))
        binding.tvTransparent.setOnClickListener(DrawSketchClickListener(this, 3))
        binding.btGoToCategory.setOnClickListener(DrawSketchClickListener(this, 4))
        binding.llBtnGallery.setOnClickListener(DrawSketchClickListener(this, 5))

        // Observation starts only after every listener is attached.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + errorHandler) { setupObserverState() }

        // Begin checkout
        val bundle = Bundle()
        // The items array holds exactly one bundle, built from the current image.
        bundle.putParcelableArray("items", arrayOf(AnalyticsHelper.toItemBundle(drawSketchVM.imageStateReadOnly.value)))
        bundle.putDouble("value", 1.0)
        bundle.putString("currency", "USD")
        AnalyticsHelper.firebaseAnalytics.logEvent("begin_checkout", bundle)
    }

    fun initGuideline() {
        // The current image is loaded into the guideline view before the balloon is anchored to
        // llCustom.
        binding.ivGuildlineContent.loadImage(drawSketchVM.imageStateReadOnly.value)
        SketchBalloonFactory.createBalloon(
            requireContext(), viewLifecycleOwner, getString(R.string.guideline_1),
            binding.llCustom, ShowGuideline1(this)
        )
        // Cleared as soon as the balloon is created, not when the user dismisses it.
        AppPreferences.isShowGuidelineDrawSketch = false
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
