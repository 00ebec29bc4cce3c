/*
 * Shows a dialog of filter categories as toggleable chips and hands the chosen ones back to its
 * caller. The caller passes the selected ids and a confirm callback. onViewCreated sends those ids
 * to CategoryFilterVM, whose categories flow fills the adapter. Tapping a chip flips isSelected on
 * the model object itself, so Apply reads the selection from the view model's current list, passes
 * it to the callback and closes.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import adapters.CategoryFilterAdapter
import analytics.AnalyticsLogger
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.MultiRootBinding
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.norletor.ar.drawing.drawsketch.paint.R
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoryFilterDialogFragment(
    private val selectedCategoryIds: List<String>,
    private val onConfirm: ((List<CategoryFilterModel>, List<String>) -> Unit)?
) : HiltCategoryFilterDialogBase() {
    /** The framework re-creates the dialog with no selection and no listener. */
    constructor() : this(emptyList(), null)

    companion object {
        const val NO_FLAGS = 0
    }

    val viewModel by viewModels<CategoryFilterVM>()
    private val mainVM by activityViewModels<MainVM>()

    private var binding: MultiRootBinding? = null
    /**
     * Placeholder with no context and no click handler; setupRecyclerView swaps in the working
     * adapter before setupObserverState starts collecting, so updates reach the list on screen.
     */
    private var adapter = CategoryFilterAdapter(null, null)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Re-created by the framework (say, on rotation), it has lost its selection and listener, so
        // Apply could not filter: it closes, and Filter opens it again with the current selection.
        if (onConfirm == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_category_filter_dialog, null, false)
        // missingId names the lookup about to run, so the exception below reports the first
        // required view that was not found.
        var missingId = R.id.btApply
        val btApply = ViewBindings.findChildViewById<TextView>(view, R.id.btApply)
        if (btApply != null) {
            missingId = R.id.rcvCategoryFilter
            val rcvCategoryFilter = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvCategoryFilter)
            if (rcvCategoryFilter != null) {
                // contentView is the apply button and labelView the list; onViewCreated casts them
                // back.
                binding = MultiRootBinding(view as LinearLayout, btApply, rcvCategoryFilter, 0)
                //сделать бекграунд прозрачным
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                AnalyticsLogger.logEvent("scHome_Filter_VIEW")
                return binding!!.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Loading is asynchronous; the list fills later through the categories flow, not from this
        // call.
        viewModel.updateCategory(selectedCategoryIds)

        (binding!!.contentView as TextView).setOnClickListener {
            AnalyticsLogger.logEvent("scHome_Filter_Apply_CLICK")
            // Only models whose isSelected is exactly true count; if only b of a, b, c was tapped,
            // the callback gets [b] plus b's id, and mapNotNull leaves the id list empty when b
            // has no id.
            onConfirm?.invoke(
                viewModel.categories.value.filter { it.isSelected == true },
                viewModel.categories.value.filter { it.isSelected == true }.mapNotNull { it.id }
            )
            dismiss()
        }

        setupRecyclerView()
        setupObserverState()
    }

    private fun setupRecyclerView() {
        // A null isSelected counts as unselected, so the first tap sets it to true. The change
        // lands on the model object, which the view model's list also holds, because toMutableList
        // copies the list but not its elements.
        val categoryAdapter = CategoryFilterAdapter(requireContext()) { category: CategoryFilterModel ->
            category.isSelected = category.isSelected != true
        }
        categoryAdapter.items = viewModel.categories.value.toMutableList()
        categoryAdapter.notifyDataSetChanged()
        adapter = categoryAdapter
        (binding!!.labelView as RecyclerView).layoutManager = FlowLayoutManager().apply {
            setAlignment(Alignment.LEFT)
        }
        (binding!!.labelView as RecyclerView).adapter = adapter
    }

    private fun setupObserverState() {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed; each
        // emission replaces the adapter's items wholesale.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categories.collect { categories ->
                adapter.items = categories.toMutableList()
                adapter.notifyDataSetChanged()
            }
        }
    }

}
