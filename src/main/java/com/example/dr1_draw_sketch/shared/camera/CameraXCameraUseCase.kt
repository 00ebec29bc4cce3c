/*
 * Binds the back camera's preview and still-capture use cases to a lifecycle owner, then hands
 * captured pictures to a callback. startPreview must run first. It records the owner, registers
 * CameraLifecycleObserver on it and binds on the main thread once the camera provider is ready.
 * Only after that are camera and imageCapture set. Until then, and when there is no back camera,
 * takePicture answers with StandInCamera's frame when it is active, or with null.
 */
package com.example.dr1_draw_sketch.shared.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import standin.camera.StandInCamera

/**
 * The back camera's preview and still capture, bound to a lifecycle owner: [camera] (for the
 * torch) is set once bound, and everything is released when the owner is destroyed.
 */
class CameraXCameraUseCase(private val context: Context) {

    /** The owner the camera is bound to; cleared by [CameraLifecycleObserver] on destroy. */
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    var camera: Camera? = null
        private set

    private var imageCapture: ImageCapture? = null

    /** Shows the camera on [surfaceProvider] while [owner] is started. */
    fun startPreview(owner: LifecycleOwner, surfaceProvider: Preview.SurfaceProvider) {
        lifecycleOwner = owner
        owner.lifecycle.addObserver(CameraLifecycleObserver(this))
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            // The owner is read again here rather than captured from the call, so if the observer
            // cleared it before the provider was ready, nothing is bound.
            val boundOwner = lifecycleOwner ?: return@addListener
            val provider = future.get()
            // With no back camera nothing is bound and imageCapture stays null.
            // StandInCamera.open() runs instead, which is what lets takePicture serve its frame
            // later.
            if (!provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) return@addListener StandInCamera.open()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(surfaceProvider) }
            val capture = ImageCapture.Builder().build()
            // Everything the process-wide provider holds is unbound first, so a second
            // startPreview replaces the earlier binding instead of adding to it.
            provider.unbindAll()
            camera = provider.bindToLifecycle(boundOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            imageCapture = capture
        }, ContextCompat.getMainExecutor(context))
    }

    /** Takes a picture; [callback] gets it upright, or null when there is no camera or it failed. */
    fun takePicture(callback: (Bitmap?) -> Unit) {
        // When nothing is bound yet, the callback runs at once on the calling thread instead of
        // later on the main executor.
        val capture = imageCapture ?: return callback(if (StandInCamera.active) StandInCamera.frame() else null)
        capture.takePicture(ContextCompat.getMainExecutor(context), ImageCaptureCallback(this, callback))
    }
}
