package com.example.dr1_draw_sketch.screen.home.categorytab.total

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.MainVM
import app.binding.FragmentTotalBinding
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.HomeVM
import com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter.TotalAdapter
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate
import kotlinx.coroutines.launch

/**
 * Home tab fragment that lists categories and trending images, and can add an inline native ad
 * slot at the top of the list.
 */
class TotalFragment : TotalFragmentBase<FragmentTotalBinding, TotalVM, MainVM>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTotalBinding by lazy {
        FragmentTotalBinding::inflate
    }

    companion object {
        const val START_INDEX = 0
    }

    private val mainVm: MainVM by activityViewModels()
    val totalVm: TotalVM by viewModels()
    /**
     * Scoped to the parent fragment, so it shares HomeFragment's HomeVM instance. Throws if this
     * fragment is not hosted inside another fragment.
     */
    private val homeVm: HomeVM by viewModels(ownerProducer = {
        requireParentFragment()
    })
    private var adapter: TotalAdapter = TotalAdapter()

    fun createBinding() = inflate

    override fun initExtras() {

    }

    override fun setupViews() {
        totalVm.loadHome(true)
        // A null flag counts as off.
        val isAdsIndia = AppPreferences.isAdsIndia == true
        var flAds: FrameLayout? = null
        // With the flag off, no container is created and null is passed as loadingLayout.
        if (isAdsIndia) {
            flAds = FrameLayout(requireContext())
            flAds.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The ads lambda reads the `adapter` field each time it runs. If it ran during this
        // constructor call, it would still see the previous adapter.
        adapter = TotalAdapter(
            loadingLayout = flAds, ads = {
                (adapter.flAds as? FrameLayout)?.addView(
                    Haki.placement("scHome_INLINE_Top").native().getView(
                        requireActivity(),
                        NativeTemplate.SM1.apply {
                            this.layoutBorderColor = ContextCompat.getColor(
                                requireActivity(), R.color.background_ads
                            )
                            this.adAttributionColor =
                                ContextCompat.getColor(requireActivity(), R.color.yellow)
                            this.buttonColor =
                                ContextCompat.getColor(requireActivity(), R.color.primary_ads)
                            this.buttonRadius = 50
                            this.layoutRadius = 10
                            this.layoutBackgroundColor =
                                ContextCompat.getColor(requireActivity(), R.color.white_ads)
                            this.layoutPadding = 16
                        }
                    )
                )
            },
            onCategoryClick = {
                val bottomSheetCategory =
                    BottomSheetCategory(
                        totalVm = totalVm,
                        behaviour = TotalFragmentFilterDialogFragment1(this),
                        listId = totalVm.albumListFlow.value.map { it.id }
                    )
                bottomSheetCategory.show(childFragmentManager, "")
            },
            onLocalClick = {requireActivity().open(GalleryActivity::class.java)},
            onFavoriteClick = {
                (parentFragment as HomeFragment).open(FavoriteFragment::class.java, matchParent = true)
            },
            onSuggestClick = {
                val confirmDialog =
                    ConfirmDialog.newInstance(
                        context = requireContext(),
                        listId = totalVm.albumListFlow.value.map { it.id }
                    )
                confirmDialog.show(
                    childFragmentManager,
                    ConfirmDialog::class.java.simpleName
                )
            })
        // Seeds the adapter with whatever the flows hold right now, so the list is filled before
        // the first emission. toMutableList gives the adapter its own copy of each list.
        adapter.apply {
            categories = totalVm.albumListFlow.value.toMutableList()
            notifyDataSetChanged()
            trendingImages = totalVm.trendingListFlow.value.toMutableList()
            notifyDataSetChanged()
        }
        binding.rcvCategories.adapter = adapter
        binding.rcvCategories.addOnChildAttachStateChangeListener(
            TotalScrollListener(fragment = this)
        )
        val listener = SwipeRefreshListener(this, binding)
        binding.swipeLayout.setOnRefreshListener(listener)

        // Tied to the view lifecycle, so collection stops when the view is destroyed even if the
        // fragment is kept.
        viewLifecycleOwner.lifecycleScope.launch {
            setupObserverState(totalVm, adapter)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the inline native ad into the adapter's ad container, if there is one
        (adapter.flAds as? FrameLayout)?.apply {
            // Clears the container first so it holds only one ad view, not one more each time the
            // fragment resumes.
            removeAllViews()
            addView(
                Haki.placement("scHome_INLINE_Top").native().getView(
                    requireActivity(),
                    NativeTemplate.SM1.apply {
                        this.layoutBorderColor = ContextCompat.getColor(
                            requireActivity(), R.color.background_ads
                        )
                        this.adAttributionColor =
                            ContextCompat.getColor(requireActivity(), R.color.yellow)
                        this.buttonColor = ContextCompat.getColor(requireActivity(), R.color.primary_ads)
                        this.buttonRadius = 50
                        this.layoutRadius = 10
                        this.layoutBackgroundColor =
                            ContextCompat.getColor(requireActivity(), R.color.white_ads)
                        this.layoutPadding = 16
                    }
                )
            )
        }
    }
}
