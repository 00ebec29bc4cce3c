/*
 * Loads one album's images and reports progress to a flow collector as state objects. It emits
 * AdjustingState first, then exactly one ApiSuccess holding the album with its mapped images, or
 * an ApiError wrapping the exception thrown by either the fetch or the mapping.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import apiresult.ApiError
import apiresult.ApiSuccess
import apiresult.AdjustingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ImageByAlbumFlow(
    private val album: AlbumModel,
    private val impl: ApiRepositoryImpl
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Any>) {
        flowCollector.emit(AdjustingState)
        try {
            // Only the network fetch runs on Dispatchers.IO; mapping and emitting happen back on
            // the caller's context.
            val imageResponse = withContext(Dispatchers.IO) {
                ImageByAlbumListImage(
                    impl,
                    album
                ).invoke()
            }
            flowCollector.emit(ApiSuccess(
                AlbumWithImages(
                    album,
                    impl.imageMapper.mapFromListApiToListLocal(imageResponse).toList()
                )
            ))
        } catch (exception: Exception) {
            flowCollector.emit(ApiError(exception))
        }
    }
}
