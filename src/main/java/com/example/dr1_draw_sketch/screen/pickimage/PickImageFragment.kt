/*
 * Shows the device's photos in a three-column grid with a folder filter and a bottom native ad. A
 * picked photo goes back into the album flow or forward to the destination given by the navigation
 * argument. setupViews reads that id, builds both adapters, wires the clicks and starts collectors
 * on the PickImageVM flows, which feed the grid, the folder list, the loading view and a
 * back-navigation trigger. The folder title text is the shared state: picking a folder sets it,
 * and onResume reloads the device images and filters them by it again. Back presses and photo
 * picks go through interstitial placements, and the navigation runs only in the ad callback.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import com.example.dr1_draw_sketch.base.navigate
import adapter.FolderAdapter
import adapter.PhotoAdapter
import analytics.AnalyticsLogger
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.binding.FragmentPickImageBinding
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import dev.norletor.haki.ads.inline.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager

class PickImageFragment :
    PickImageBaseFragment<FragmentPickImageBinding, PickImageVM, MainVM>() {

    /**
     * Supplies the binding factory that the base class declares.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickImageBinding by lazy { FragmentPickImageBinding::inflate }
    private val mainVM: MainVM by activityViewModels()
    /**
     * Fragment-scoped, so the image and folder state lives only as long as this fragment.
     */
    val pickImageVM: PickImageVM by viewModels()

    /**
     * Both adapters are vars because setupViews replaces these null-callback instances with ones
     * wired to clicks, before they are attached.
     */
    private var photoAdapter = PhotoAdapter(null)

    private var folderAdapter = FolderAdapter(null)

    /**
     * Used when the fragment gets no arguments; otherwise setupViews overwrites it.
     */
    private var navigateId = R.id.action_pickImageFragment_to_drawOptionFragment

    override fun onBackPressed() {
        // Navigation waits for the interstitial callback, so the screen leaves only after the ad
        // flow finishes.
        Haki.placement("scPickImage_BACK").interstitial().showAd(requireActivity()) { navigateBack() }
    }

    override fun setupViews() {


        AnalyticsLogger.logEvent("scPickImage_VIEW")

        arguments?.apply {
            // When arguments exist, the caller's action id replaces the default destination.
            navigateId = getInt("NAVIGATE_ID")
        }

        // Built here rather than at the field because the click needs requireActivity and
        // navigateId, which are only ready once the view is being set up.
        photoAdapter = PhotoAdapter { path ->
            Haki.placement("scPickImage_Image_CLICK").interstitial().showAd(requireActivity()) {
                AnalyticsLogger.logEvent("scPickImage_Image_CLICK")
                // Coming from the album screen, the photo is saved through the view model and the
                // fragment pops back once addImage calls back; any other id navigates forward.
                if (navigateId == R.id.action_myAlbumFragment_to_pickImageFragment) {
                    pickImageVM.addImage(ImageModel(null, path = path)) { navigateBack() }
                } else {
                    // bundleOf accepts the ImageModel only if it is Parcelable or Serializable.
                    navigate(navigateId, bundleOf("IMAGE_NAVIGATE" to ImageModel(null, path = path)))
                }
            }
        }

        with(binding) {
            recyclerPhoto.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerPhoto.adapter = photoAdapter

            // The folder name does three jobs: it hides the list, it becomes the title that
            // onResume reads back, and it filters the grid.
            folderAdapter = FolderAdapter { _, folderName ->

                hideFolderList()
                binding.tvTitleFolder.text = folderName
                pickImageVM.setDataByFolderName(folderName)
            }

            rvBackgroundFolder.layoutManager = LinearLayoutManager(requireContext())
            rvBackgroundFolder.adapter = folderAdapter

            tvCamera.setOnClickListener(
                PickImageClickListener(
                    this@PickImageFragment,
                    0
                )
            )

            tvBrowser.setOnClickListener(
                PickImageClickListener(
                    this@PickImageFragment,
                    1
                )
            )

            // Toolbar back
            toolbarBack.setOnClickListener(
                PickImageClickListener(
                    this@PickImageFragment,
                    2
                )
            )

            constraintLayout2.setOnClickListener(
                SwitchClickListener(
                    19,
                    this,
                    this@PickImageFragment
                )
            )

            with(viewLifecycleOwner) {
                lifecycleScope.launch {
                    // The collectors start when the view lifecycle reaches STARTED and are
                    // cancelled on STOPPED, so binding views are touched only while the view
                    // exists.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        launch {
                            // collectLatest drops an older list if a newer one arrives while the
                            // differ is still handling it.
                            pickImageVM.imagePaths.collectLatest { paths ->
                                photoAdapter.differ.submitList(paths)
                            }
                        }
                        launch {
                            pickImageVM.isSelecting.collectLatest { isDone ->
                                if (isDone) {
                                    navigateBack()
                                }
                            }
                        }

                        launch {
                            pickImageVM.albums.collectLatest { albums ->
                                folderAdapter.folders = albums
                                // The folder list is replaced wholesale, so every row is rebound.
                                folderAdapter.notifyDataSetChanged()
                            }
                        }
                        launch {
                            pickImageVM.isLoading.collectLatest {
                                if (it) {
                                    loadingView.visibility = View.VISIBLE
                                } else {
                                    loadingView.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }

            val nativeView = Haki.placement("scPickImage_INLINE_Bottom").native()
                .getView(
                    requireActivity(),
                    NativeTemplate.BIG1.apply {
                        setLayoutBorderColor(ContextCompat.getColor(requireActivity(), R.color.white_ads))
                        setAdAttributionColor(ContextCompat.getColor(requireActivity(), R.color.yellow))
                        setButtonColor(ContextCompat.getColor(requireActivity(), R.color.primary_ads))
                        setButtonRadius(50)
                        setLayoutRadius(16)
                        setLayoutBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_ads))
                        // The hex literal exceeds Int range, so Kotlin types it as Long; toInt
                        // keeps the low 32 bits as the ARGB int.
                        setTextColor(0xFF364756.toInt())
                        setLayoutPadding(8)
                        setButtonTextColor(Color.WHITE)
                    }
                )
            // Clears anything already in the container so that only this ad view remains.
            adsContainer.removeAllViews()
            adsContainer.addView(nativeView)
        }
    }

    fun hideFolderList() {
        // The rotation is configured but not started on any view
        val animation: Animation = RotateAnimation(
            180f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 200L
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        // Hiding the list changes only the visibility of slideView; nothing else is reset.
        if (binding.slideView.visibility == View.VISIBLE) {
            binding.slideView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        val appContext = requireContext()
        // Reloads on every resume, so images added while away, for example by the camera, appear;
        // the grid keeps to the folder that the title shows.
        pickImageVM.getImageFromDevice(appContext)
        pickImageVM.setDataByFolderName(binding.tvTitleFolder.text.toString())
    }

}
