package com.example.dr1_draw_sketch.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.RecyclerListBinding
import category.CategoryFilterAdapter
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The last onboarding page: the categories of the catalogue as large and medium cards, which the
 * user picks in order; [categories] keeps each card's selection.
 */
class OnboardingLastFragment : OnBoardingBaseFragment() {

    lateinit var drawRepository: DrawRepository

    var binding: RecyclerListBinding? = null

    val categories = Ref.ObjectRef<List<CategoryFilterModel>>().apply { element = emptyList() }

    val adapter = CategoryFilterAdapter(CategorySelectionUpdater(categories))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingRecyclerInflater.invoke(inflater, container, false)
        binding!!.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding!!.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            loadCategoryFilters(categories)
            adapter.items = ArrayList(categories.element)
            adapter.notifyDataSetChanged()
        }
        return binding!!.root
    }
}
