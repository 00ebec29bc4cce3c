package com.example.dr1_draw_sketch.shared.camera;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

/**
 * Callback handler for CameraX image capture operations.
 * 
 * This class implements CameraX's OnImageCapturedCallback to process captured images.
 * It handles the conversion of ImageProxy to Bitmap, applies orientation correction
 * if needed, and invokes the provided callback with the final result.
 */
public final class ImageCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    
    /**
     * CameraX camera controller instance
     */
    public final CameraXCameraUseCase controller;
    
    /**
     * Callback function to receive the captured image bitmap
     * Receives null if capture fails or if no image could be decoded
     */
    public final Function1 callback;
    
    /**
     * Creates a new image capture callback handler
     * 
     * @param controller CameraX camera controller instance
     * @param callback Callback function to receive the processed bitmap
     */
    public ImageCaptureCallback(CameraXCameraUseCase controller, Function1 callback) {
        this.controller = controller;
        this.callback = callback;
    }
    
    /**
     * Called when an image has been successfully captured
     * 
     * Converts the ImageProxy to a Bitmap, applies orientation correction
     * if needed, and invokes the callback with the result.
     * 
     * @param imageProxy The captured image data as ImageProxy
     */
    @Override
    public final void onCaptureSuccess(ImageProxy imageProxy) {
        Bitmap bitmap = null;
        Image image = imageProxy.getImage();
        if (image != null) {
            // Only the first plane is read. BitmapFactory decodes compressed data such as JPEG and
            // returns null for bytes it cannot decode.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // The bytes are copied out because buffer.get advances the buffer's position, and the
            // copy stays usable after the frame is closed.
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        
        // Images that are not in portrait orientation are rotated by 90 degrees
        if (bitmap != null && bitmap.getWidth() >= bitmap.getHeight()) {
            // Width equal to height also counts, so square images are rotated too. For example, a
            // 4000x3000 capture becomes 3000x4000.
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0F);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Receives null when getImage returned null or decoding failed.
        callback.invoke(bitmap);
        // Closing after the callback is fine because the bitmap was built from copied bytes, not
        // from the frame's buffer.
        imageProxy.close();
    }
    
    /**
     * Called when an error occurs during image capture
     * 
     * Invokes the callback with null to indicate capture failure.
     * 
     * @param exception The exception that occurred during capture
     */
    @Override
    public final void onError(ImageCaptureException exception) {
        // A failed capture and an undecodable image look the same to the caller, since both pass
        // null.
        callback.invoke(null);
    }
}
