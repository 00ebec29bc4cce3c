/*
 * Loads the filter categories and marks which ones are selected for the category filter dialog.
 * updateCategory uses the repository's categoryFilter list directly, or collects the repository
 * flow when that list holds fewer entries than AppPreferences.categoryFilterLimit. Both paths
 * publish through the read-only categories state flow.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.setup.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import apiresult.ApiSuccess

@HiltViewModel
class CategoryFilterVM @Inject constructor(
    private val repository: DrawRepository
) : SecondaryViewModel() {

    private val mutableCategories = MutableStateFlow<List<CategoryFilterModel>>(emptyList())
    val categories = mutableCategories.asStateFlow()

    fun updateCategory(selectedCategoryIds: List<String>) {
        // Each call launches its own coroutine on the IO dispatcher; in the flow branch it keeps
        // collecting until viewModelScope is cancelled, so each later ApiSuccess republishes the
        // list.
        viewModelScope.launch(Dispatchers.IO) {
            val size = repository.categoryFilter.size
            // too few categories: collect them from the repository flow
            if (size < AppPreferences.categoryFilterLimit) {
                repository.getCategoryFilterFlow().collectLatest { response ->
                    if (response is ApiSuccess) {
                        // Each opening sets every model's selection from the ids it is given.
                        mutableCategories.value = response.data.map { model ->
                            model.isSelected = selectedCategoryIds.contains(model.id)
                            model
                        }
                    }
                }
            } else {
                // map returns the same objects after setting the flag; with ids [a], models a and
                // b come out with a selected and b not.
                mutableCategories.value = repository.categoryFilter.map { model ->
                    model.isSelected = selectedCategoryIds.contains(model.id)
                    model
                }
            }
        }
    }

}
