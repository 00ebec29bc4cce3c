package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.graphics.Bitmap
import com.example.dr1_draw_sketch.shared.ImageSaver
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes a photo of the drawing with the camera, saves it to the gallery and hands its Uri to
 * [onCaptured]; an empty string when no photo could be taken or saved.
 */
fun CaptureScreen(vm: DrawSketchVM, onCaptured: (String) -> Unit): suspend CoroutineScope.() -> Unit = {
    val bitmap = suspendCoroutine<Bitmap?> { continuation -> vm.cameraController.takePicture { continuation.resume(it) } }
    val uri = bitmap?.let { withContext(Dispatchers.IO) { ImageSaver.saveBitmap(vm.context, it) } }
    onCaptured(uri?.toString() ?: "")
}
