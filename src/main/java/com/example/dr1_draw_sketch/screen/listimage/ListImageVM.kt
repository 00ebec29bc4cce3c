package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ListImageVM(
    val drawRepository: DrawRepository,
    val localRepository: LocalRepositoryImpl,
    val remoteRepository: RemoteRepositoryImpl
): SecondaryViewModel() {

    // Mutable list of the shown images
    val mutableListImage = MutableStateFlow<List<ImageModel>>(emptyList())
    // Read-only view of the list
    val imageList: StateFlow<List<ImageModel>> = mutableListImage.asStateFlow()

    // Defaults to 2 columns
    private val mutableViewMode = MutableStateFlow(ViewMode.GRID_2)
    /**
     * StateFlow skips equal values, so setting the current mode again emits nothing.
     */
    val viewMode: StateFlow<ViewMode> = mutableViewMode.asStateFlow()

    /**
     * A non-null mode is set as is; null cycles. GRID_4 is only entered when passed explicitly.
     */
    fun changeViewMode(targetMode: ViewMode?) {
        if (targetMode != null) {
            mutableViewMode.value = targetMode
        } else {
            // Toggles 2 <-> 3; GRID_4 goes back to 2
            when (mutableViewMode.value) {
                ViewMode.GRID_2 -> mutableViewMode.value = ViewMode.GRID_3
                ViewMode.GRID_3 -> mutableViewMode.value = ViewMode.GRID_2
                ViewMode.GRID_4 -> mutableViewMode.value = ViewMode.GRID_2
            }
        }
    }
}
