/*
 * Sets up a results screen: it copies an image model and a captured-photo path from its arguments
 * into SuccessVM flows, bumps a stored counter, and fills a three-column staggered grid through
 * ExploreAdapter. The adapter's callbacks log placements, share the captured image to specific
 * apps or a generic target, toggle favorites, and open a template or the full list after an
 * interstitial. While the view is at least STARTED, three collectors push SuccessVM's image, list
 * and capture-path states into the adapter and redraw it. A camera fragment result can replace the
 * capture path later, and a native ad view is added at the bottom.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.ImageSaver
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import app.binding.FragmentSuccessBinding
import app.explore.ExploreAdapter
import analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SuccessFragment : BaseFragment2<FragmentSuccessBinding, SuccessVM, MainVM>() {
    /**
     * The lazy value is the inflate function reference itself, not a binding; BaseFragment calls
     * it through getBindingInflater to build binding.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBinding by lazy { FragmentSuccessBinding::inflate }
    /**
     * Returns the same function reference as inflate; calling it builds no binding, so the caller
     * must still invoke the returned function with an inflater.
     */
    fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentSuccessBinding
    {
        return inflate
    }
    /**
     * Scoped to the hosting activity, so every fragment in that activity gets the same instance.
     */
    private val mainVM: MainVM by activityViewModels()
    /**
     * Scoped to this fragment; it holds the flows the collectors below read, and work launched on
     * its viewModelScope is not cancelled when only the view goes away.
     */
    private val successVM: SuccessVM by viewModels()
    companion object {
        const val INITIAL_COUNT = 0
    }
    /**
     * Assigned in setupViews before any collector starts, so the flow callbacks can use it;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var successAdapter: ExploreAdapter
    override fun setupViews() {
        AnalyticsLogger.logEvent("scSuccess_VIEW")
        // The counter stays unset while it has no value yet
        var count = AppPreferences.countImageSuccess
        // Read-modify-write of the stored counter on each setupViews call, so a stored 4 becomes
        // 5.
        AppPreferences.countImageSuccess = count + 1
        arguments?.let {
            // The single-argument getParcelable is deprecated from API 33; a missing key or a
            // value of another type yields null, and the block below is skipped.
            @Suppress("DEPRECATION") val data = it.getParcelable<ImageModel>("IMAGE_NAVIGATE")
            data?.let { image ->
                successVM.imageFlow.value = image
                // The flow is set first on the calling thread, so updateImage, launched afterwards
                // on the IO dispatcher, can read the new image.
                successVM.viewModelScope.launch(Dispatchers.IO) {
                    successVM.updateImage()
                }

            }
        }
        // When this key is absent, the capture-path flow keeps its current value.
        var data = arguments?.getString("IMAGE_CAPTURE_NAVIGATE")
        data?.let {
            successVM.iconUrlFlow.value = it
        }
        // Each share callback reads successVM.iconUrl at click time, so it uses whatever path the
        // latest argument or camera result set.
        successAdapter = ExploreAdapter(
            onCaptureClick = {
                Haki.placement("scSuccess_Capture_CLICK").tracking()
                navigate(R.id.action_successFragment_to_cameraFragment)
            },
            onTikTokClick = {
                Haki.placement("scSuccess_Tiktok_CLICK").tracking(){
                    // The tracking block adds a shareNetwork key to the logged event; the share
                    // callbacks differ only in this label and the package name passed to
                    // ImageSaver.
                    put("shareNetwork","Tiktok")
                }
                ImageSaver.shareTo(requireContext(), "com.ss.android.ugc.trill", successVM.iconUrl)
            },
            onInstagramClick = {
                Haki.placement("scSuccess_Instagram_CLICK").tracking(){
                    put("shareNetwork","Instagram")
                }
                ImageSaver.shareTo(requireContext(), "com.instagram.android", successVM.iconUrl)
            },
            onFacebookClick = {
                Haki.placement("scSuccess_Facebook_CLICK").tracking(){
                    put("shareNetwork","Facebook")
                }
                ImageSaver.shareTo(requireContext(), "com.facebook.katana", successVM.iconUrl)
            },
            onWhatsappClick = {
                Haki.placement("scSuccess_Whatsapp_CLICK").tracking(){
                    put("shareNetwork","Whatsapp")
                }
                ImageSaver.shareTo(requireContext(), "com.whatsapp", successVM.iconUrl)
            },
            onSocialClick = {
                Haki.placement("scSuccess_MoreApp_CLICK").tracking(){
                    // The generic share passes null where the four app-specific ones pass a
                    // package name.
                    put("shareNetwork","More")

                }
                ImageSaver.shareTo(requireContext(), null, successVM.iconUrl)
            },
            onFavorite = { image ->
                successVM.viewModelScope.launch {
                    // Launched on the view model's scope, so the favorite change is not cancelled
                    // if the view is destroyed mid-call.
                    successVM.changeFavoriteState(image)
                }
            },
            onTemplateClick = { model ->
                Haki.placement("scExplore_Image_CLICK").tracking(){
                    // The name joins category and image with an underscore, for example category
                    // Animals and image cat give Animals_cat.
                    put("name","${model.categoryName}_${model.imageName}" )
                }.interstitial().showAd(requireActivity()){
                    // The trailing lambda is the showAd callback, so both the count update and the
                    // navigation wait for it.
                    successVM.viewModelScope.launch {
                        // launch returns at once, so the navigation below does not wait for the
                        // count update.
                        successVM.updateCountImage(model)
                    }
                    // Navigates by destination id and passes the model under the same
                    // IMAGE_NAVIGATE key this fragment reads from its own arguments.
                    navigate(
                        R.id.drawOptionFragment,
                        bundleOf("IMAGE_NAVIGATE" to model)
                    )
                }

            },
            onLoadMore = { ab ->
                Haki.placement("scExplore_Recommend_CLICK").interstitial().showAd(requireActivity()){
                    // Navigation runs inside the ad callback, passing the adapter's load-more
                    // value under IMAGE_NAVIGATE.
                    navigate(
                        R.id.action_successFragment_to_listImageFragment, bundleOf(
                            "IMAGE_NAVIGATE" to ab))
                }
            })
        binding.rcvSuccess.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Attached before the collectors start, so their notifyDataSetChanged calls reach a bound
        // RecyclerView.
        binding.rcvSuccess.adapter = successAdapter
        // Index 0 handles the home button, index 1 the back button
        binding.ivHome.setOnClickListener(SuccessClickListener(this, 0))
        binding.ivBack.setOnClickListener(SuccessClickListener(this, 1))

        // Tied to the view's lifecycle: repeatOnLifecycle cancels the three collectors when the
        // view drops below STARTED and relaunches them on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Separate launches let the flows collect side by side, since collectLatest on a
                // flow that never completes does not return.
                launch {
                    try {
                        // collectLatest cancels an unfinished block when a newer image arrives; an
                        // exception is printed instead of crashing, and collection of this flow
                        // then ends until the next restart.
                        successVM.imageState.collectLatest {

                            println("Image id ${it.id}")
                            // The adapter is not told which rows changed, so the whole grid is
                            // redrawn.
                            successAdapter.defaultImage = it
                            successAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                launch {
                    successVM.listState.collectLatest {
                        // The copy gives the adapter its own ArrayList instead of the emitted
                        // list.
                        successAdapter.items = ArrayList(it)
                        successAdapter.notifyDataSetChanged()
                    }
                }
                launch {
                    successVM.iconUrlState.collectLatest {
                        successAdapter.capturePath = it
                        successAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // A null image_path leaves the current capture path untouched; a non-null one replaces it.
        setFragmentResultListener("data_camera"){ requestKey, bundle ->
            val value = bundle.getString("image_path")
            if (value != null) {
                successVM.iconUrlFlow.value = value
            }
        }

        // The returned native ad view is appended to adsContainer on each setupViews call.
        Haki.placement("scSuccess_INLINE_Bottom").native().getView(
            requireActivity(),
            NativeTemplate.MD1.apply {
                // ContextCompat.getColor resolves colors against the current context, so
                // theme-specific variants of these resources apply.
                layoutBorderColor = ContextCompat.getColor(requireContext(), R.color.background_ads)
                adAttributionColor = ContextCompat.getColor(requireContext(), R.color.yellow)
                buttonColor = ContextCompat.getColor(requireContext(), R.color.secondary_ads)
                buttonRadius = 50
                layoutRadius = 10
                layoutBackgroundColor =
                    ContextCompat.getColor(requireContext(), R.color.white_ads)
                layoutPadding = 8
            },
        ).also {
            binding.adsContainer.addView(it)
        }
    }

}
