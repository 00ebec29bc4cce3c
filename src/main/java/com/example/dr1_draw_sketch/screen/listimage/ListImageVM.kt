package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.viewModelScope

class ListImageVM(
    val drawRepository: DrawRepository,
    val localRepository: LocalRepositoryImpl,
    val remoteRepository: RemoteRepositoryImpl
): SecondaryViewModel() {

    // Mutable list of the shown images
    val mutableListImage = MutableStateFlow<List<ImageModel>>(emptyList())
    // Read-only view of the list
    val imageList: StateFlow<List<ImageModel>> = mutableListImage.asStateFlow()

    // The difficulty shown: 0 all, 1 beginner, 3 advanced
    private val difficulty = MutableStateFlow(0)

    /**
     * The shown images at the chosen difficulty. The catalogue gives an image no level of its own:
     * a line sketch (no paint colours) counts as beginner, one with paint colours as advanced.
     */
    val images: StateFlow<List<ImageModel>> = combine(imageList, difficulty) { list, level ->
        when (level) {
            1 -> list.filter { !it.isSupportPaintColor }
            3 -> list.filter { it.isSupportPaintColor }
            else -> list
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun filterImageByDifficulty(level: Int) {
        difficulty.value = level
    }

    fun toggleViewMode() = changeViewMode(null)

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
                else -> {}
            }
        }
    }
}
