/*
 * Shows the premium paywall: a looping background video from a fixed URL plus one purchase card
 * per subscription or lifetime product, each card starting a purchase through the fragment's own
 * PremiumVM. While the view is at least STARTED it collects the product list and rebuilds all
 * cards on each emission. It also collects the activity-scoped MainVM purchased flow and closes
 * the screen once that flow emits true. Video playback is paused in onPause, restarted in onResume
 * and suspended before the view is torn down.
 */
package com.example.dr1_draw_sketch.screen.premium

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.repeatOnViewLifecycle
import app.binding.VideoBaseBinding
import app.binding.ItemPremiumLifetimeBinding
import app.binding.ItemPremiumMonthlyBinding
import app.binding.ItemPremiumWeeklyBinding
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.billing.BillingProduct
import dev.norletor.haki.billing.LifetimeProduct
import dev.norletor.haki.billing.ProductInfo
import kotlinx.coroutines.flow.collectLatest

class PremiumFragment : PremiumBaseFragment<VideoBaseBinding, PremiumVM, MainVM>() {

    /**
     * Hands the generated VideoBaseBinding inflater to the base fragment; every view used below
     * (videoView, contentLayout, secondaryImage) comes from this layout.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VideoBaseBinding by lazy {
        VideoBaseBinding::inflate
    }

    /**
     * Fragment-scoped, unlike mainViewModel, which is shared through the activity so its purchased
     * state is visible beyond this screen.
     */
    private val viewModel: PremiumVM by viewModels()

    private val mainViewModel: MainVM by activityViewModels()

    private val videoUrl = "https://cdn.example/Draw%20Sketch/iap.mp4"

    override fun setupViews() {
        // Logged every time setupViews runs, so a recreated view logs a second view event.
        Haki.analytics.logEvent("scPremium_VIEW")

        binding.secondaryImage.setOnClickListener(View.OnClickListener { _: View? ->
            PremiumClickTracking("scPremium_Iap_CLICK").track(viewLifecycleOwner.lifecycleScope)
            findNavController().navigate(R.id.premIap)
        })

        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels an unfinished rebuild when a newer list arrives, and clearing
            // contentLayout first keeps cards from piling up across emissions.
            viewModel.products.collectLatest { products ->
                binding.contentLayout.removeAllViews()
                // ProductInfo ranks 2, LifetimeProduct 1 and anything else 0, sorted descending
                // and stably, so [Lifetime, SubA, SubB] becomes [SubA, SubB, Lifetime]; products
                // of other types sort last and get no card.
                products.sortedByDescending { product ->
                    when (product) {
                        is ProductInfo -> 2
                        is LifetimeProduct -> 1
                        else -> 0
                    }
                }.run {
                    for (item in this) {
                        if (item is ProductInfo) {
                            // Takes the last offer and that offer's last pricing phase, so after
                            // an introductory phase the later phase's price is shown; with no
                            // offer or no phase the price falls back to item.pricing().
                            val subscriptionOffer = item.offers.lastOrNull()
                            val offer =
                                subscriptionOffer?.pricingPhases?.lastOrNull()
                                    ?: item.pricing()
                            // A weekly offer (period P1W) gets the weekly card. Every other
                            // subscription is shown as Monthly.
                            if (subscriptionOffer?.billingPeriod == "P1W") {
                                val phaseInfo = offer
                                // Inflated without a parent, so the XML layout params are not
                                // applied; the LinearLayout params set below replace them.
                                val view: View = LayoutInflater.from(binding.root.context)
                                    .inflate(R.layout.item_premium_weekly, null)
                                val binding_ = ItemPremiumWeeklyBinding.bind(view)
                                val layout = binding_.root
                                layout.setOnClickListener {
                                    Haki.placement("scPremium_Weekly_Item_CLICK").tracking {
                                        put("name", item.details().title)
                                    }
                                    // subscriptionOffer can be null when the product has no
                                    // offers, and it is passed to purchase unchanged.
                                    viewModel.purchase(requireActivity(), item, subscriptionOffer)
                                }
                                binding_.tvName.text = "Weekly"
                                binding_.tvPrice.text = phaseInfo.formattedPrice
                                // Width 0 with weight 1 splits contentLayout's width evenly
                                // between the cards; margins are raw pixels, with top 20 here and
                                // for lifetime but 0 for monthly.
                                val layoutParams =
                                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                                layoutParams.setMargins(8, 20, 8, 16)
                                layout.layoutParams = layoutParams
                                binding.contentLayout.addView(layout)
                            } else {
                                val offerDetails = offer
                                val view: View = LayoutInflater.from(binding.root.context)
                                    .inflate(R.layout.item_premium_monthly, null)
                                val binding_ = ItemPremiumMonthlyBinding.bind(view)
                                val layout = binding_.root
                                binding_.tvPrice.text = offerDetails.formattedPrice
                                binding_.tvName.text = "Monthly"
                                layout.setOnClickListener {
                                    Haki.placement("scPremium_Monthly_Item_CLICK").tracking {
                                        put("name", item.details().title)
                                    }
                                    viewModel.purchase(requireActivity(), item, subscriptionOffer)
                                }
                                val layoutParams =
                                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                                layoutParams.setMargins(8, 0, 8, 16)
                                layout.layoutParams = layoutParams
                                binding.contentLayout.addView(layout)
                            }
                        }
                        if (item is LifetimeProduct) {
                            val view: View = LayoutInflater.from(binding.root.context)
                                .inflate(R.layout.item_premium_lifetime, null)
                            val binding_ = ItemPremiumLifetimeBinding.bind(view)
                            val layout = binding_.root
                            // Lifetime products are priced straight from pricing() and purchased
                            // with a null offer.
                            val offerDetails = item.pricing()
                            binding_.tvPrice.text = offerDetails.formattedPrice
                            binding_.tvName.text = "Lifetime"
                            layout.setOnClickListener {
                                Haki.placement("scPremium_Lifetime_Item_CLICK").tracking {
                                    put("name", item.details().title)
                                }
                                viewModel.purchase(requireActivity(), item, null)
                            }
                            val layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                            layoutParams.setMargins(8, 20, 8, 16)
                            layout.layoutParams = layoutParams
                            binding.contentLayout.addView(layout)
                        }
                    }
                    // Forces a redraw and a new layout pass once every card for this emission has
                    // been added.
                    binding.contentLayout.invalidate()
                    binding.contentLayout.requestLayout()
                }

            }
        }
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            // Uses collect rather than collectLatest; false values are ignored and only true
            // closes the paywall.
            mainViewModel.purchased.collect {
                // A purchase went through: the paywall closes.
                if (it) navigateBack()
            }
        }
        val videoUri: Uri = videoUrl.toUri()

        binding.videoView.apply {
            setVideoURI(videoUri)

            // Once prepared, volume is set to full on each buffering update, every info event is
            // reported as handled, the video is scaled and cropped to fill the view, and playback
            // starts.
            setOnPreparedListener { mediaPlayer ->
                mediaPlayer.setOnBufferingUpdateListener { _, _ ->
                    mediaPlayer.setVolume(1f, 1f)
                }
                mediaPlayer.setOnInfoListener { _, _, _ ->
                    return@setOnInfoListener true
                }
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                start()
            }

            // Returning true marks every playback error as handled, so VideoView shows no error
            // dialog and the screen stays up without video.
            setOnErrorListener { _, _, _ ->
                true
            }

            // Loop the video
            setOnCompletionListener {
                // Restarts from the beginning each time playback completes.
                seekTo(0)
                start()
            }
        }
    }

    /**
     * startPurchase can reach the private viewModel because companion members may access private
     * members of their class.
     */
    companion object {
        /** Starts the purchase of [product] (its last offer for a subscription), as its card does. */
        @JvmStatic
        fun startPurchase(fragment: PremiumFragment, product: BillingProduct) =
            fragment.viewModel.purchase(fragment.requireActivity(), product, (product as? ProductInfo)?.offers?.lastOrNull())
    }

    override fun onDestroyView() {
        // Suspended before super.onDestroyView(), while binding still refers to this view's
        // VideoView.
        binding.videoView.suspend()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing only while playing avoids pausing a video that has not started yet.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback when returning to the screen; on first display the prepared listener
        // also starts it.
        if (!binding.videoView.isPlaying) {
            binding.videoView.start()
        }
    }
}
