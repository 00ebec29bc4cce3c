/*
 * Holds the camera screen's state: imageNavigate stays empty until a caller posts an image, and
 * drawRepository is exposed to callers.
 */
package com.example.dr1_draw_sketch.screen.customcamera

import androidx.lifecycle.MutableLiveData
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository

/**
 * The camera screen's state: the image it was opened with.
 */
class CameraVM(val drawRepository: DrawRepository) : SecondaryViewModel() {
    val imageNavigate = MutableLiveData<ImageModel>()
}
