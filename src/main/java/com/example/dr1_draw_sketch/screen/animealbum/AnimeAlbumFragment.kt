/*
 * Shows one anime album: a header with its name, character count and thumbnail, and a three-column
 * grid of its characters. setupViews reads the album passed under "ANIME_ALBUM_NAVIGATE" and hands
 * it to AnimeAlbumVM. It then collects the view model's characters and animeAlbum flows into the
 * adapter and header views while the view is at least STARTED. Tapping a character leads to the
 * draw options screen with the image under "IMAGE_NAVIGATE", through a rewarded ad for locked
 * premium images or an interstitial for the rest. Leaving with back also goes through an
 * interstitial.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import com.example.dr1_draw_sketch.base.BaseFragment2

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
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import app.binding.FragmentAnimeAlbumBinding
import com.example.dr1_draw_sketch.extension.loadImage
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import crash.CrashReporter
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdFailed
import dev.norletor.haki.ads.base.AdRewarded
import dev.norletor.haki.ads.inline.BannerCollapsible
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AnimeAlbumFragment :
    BaseFragment2<FragmentAnimeAlbumBinding, AnimeAlbumVM, MainVM>() {
    private val mainViewModel: MainVM by activityViewModels()
    private val albumViewModel: AnimeAlbumVM by viewModels()


    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAnimeAlbumBinding
            by lazy { FragmentAnimeAlbumBinding::inflate }

    /**
     * Back is not handled directly: the back placement's interstitial is requested first, and the
     * lambda given to showAd logs the event and calls navigateBack.
     */
    override fun onBackPressed() {
        Haki
            .placement("scAnimeAlbum_BACK")
            .interstitial()
            .showAd(requireActivity()) {
                Haki.analytics.logEvent("scAnimeAlbum_BACK")
                navigateBack()
            }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Replaced in setupViews by an adapter built with the fragment's context and its click
     * handler.
     */
    var characterAdapter = CharacterAdapter(null, null)
    override fun setupViews() {
        Haki.analytics.logEvent("scAnimeAlbum_VIEW")
        // With no arguments, or no parcelable under this key, initAlbum is not called.
        arguments?.apply {
            val animeAlbumModel = getParcelable<AnimeAlbumModel>("ANIME_ALBUM_NAVIGATE")
            animeAlbumModel?.let {
                albumViewModel.initAlbum(animeAlbumModel)
            }
        }

        // Both views use the same listener type with this fragment and differ only in the integer
        // passed.
        binding.ivBack.setOnClickListener(RawFilterState(this, 0))

        binding.tvUnlockAll.setOnClickListener(RawFilterState(this, 1))

        // Each tap builds its own placement so the tracking names that image; "name" joins
        // category and image with an underscore, e.g. category "Hero" and image "Cat" give
        // "Hero_Cat".
        characterAdapter = CharacterAdapter(requireContext()) { imageModel ->
            val placement = Haki.placement("scAnimeAlbum_Image_CLICK")
            placement.tracking {
                put("name", "${imageModel.categoryName}_${imageModel.imageName}")
                put("categoryName", "${imageModel.categoryName}")
            }
            // Premium images need a rewarded ad unless the user already has premium
            if (imageModel.isPremium == true && AppPreferences.isPremiumSubscribed != true) {
                // If the fragment has no context, the tap does nothing.
                context?.let {
                    // The helper gets both the lambda that shows the rewarded ad and
                    // PremiumRouteHandler, which opens the premium screen; which one runs is up to
                    // the helper.
                    RewardedAdHelper.show(
                        it,
                        null,
                        {
                            placement.rewarded()
                                .showAd(requireActivity()) { adResult ->
                                    when (adResult) {
                                        is AdFailed -> {}
                                        is AdRewarded -> {
                                            // Only AdRewarded unlocks the image and navigates;
                                            // AdFailed or any other result leaves the user on this
                                            // screen.
                                            albumViewModel.changePremiumState(imageModel)
                                            navigate(
                                                R.id.action_animeAlbumFragment_to_drawOptionFragment,
                                                bundleOf("IMAGE_NAVIGATE" to imageModel)
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                        },
                        PremiumRouteHandler(this)
                    )
                }
            } else {
                // Free images, and every image for subscribers, open the draw options screen from
                // the interstitial's callback.
                placement
                    .interstitial()
                    .showAd(requireActivity()) {
                        navigate(
                            R.id.action_animeAlbumFragment_to_drawOptionFragment,
                            bundleOf("IMAGE_NAVIGATE" to imageModel)
                        )
                    }
            }
        }
        // Fills the grid once from the current value before collection starts; toMutableList gives
        // the adapter its own list.
        characterAdapter.items = albumViewModel.characters.value.toMutableList()
        characterAdapter.notifyDataSetChanged()
        binding.rcvCharacters.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.rcvCharacters.adapter = characterAdapter
        // Collection runs only while the view is at least STARTED, is cancelled below that and
        // restarts when the view comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops an unfinished block when a newer list arrives; every
                    // list redraws the whole grid.
                    albumViewModel.characters.collectLatest {
                        characterAdapter.items = it.toMutableList()
                        characterAdapter.notifyDataSetChanged()
                    }
                }
                launch {
                    albumViewModel.animeAlbum.collectLatest {
                        // Errors while filling the header are printed and reported to
                        // CrashReporter instead of crashing the collector.
                        try {
                            binding.tvAlbumName.text = it.name
                            // For example, a characterNumber of 12 shows "Characters 12".
                            binding.tvCountCharacters.text = "Characters ${it.characterNumber}"
                            binding.ivThumbnail.loadImage(it.thumbnailAlbum ?: "", 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashReporter.getInstance().recordException(e)
                        }
                    }
                }
            }
        }
        // The bottom banner's view is built from the activity and added into adsContainer.
        val bannerView = Haki
            .placement("scAnimeAlbum_INLINE_Bottom")
            .banner(position = BannerCollapsible.Position.BOTTOM)
            .getView(requireActivity())
        binding.adsContainer.addView(bannerView)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
