// Stand-in for the camera's shutter while StandInCamera has the device's place; see the function below.
package standin.camera

import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import java.util.concurrent.Executor

/**
 * The stand-in camera's shutter: while [StandInCamera] has the device's place (CameraX found no
 * camera), the frame it sees is written as a JPEG where [options] say, as CameraX's saver does (a
 * file, or a new MediaStore row and its stream), and [callback] is told on [executor]. With a real
 * camera the picture is taken by [capture] itself.
 */
fun StandInCamera.takePicture(
    capture: ImageCapture, options: ImageCapture.OutputFileOptions, executor: Executor,
    callback: ImageCapture.OnImageSavedCallback
) {
    if (!active) return capture.takePicture(options, executor, callback)
    val file = options.file
    val uri = if (file != null) null else options.contentResolver!!.insert(options.saveCollection!!, options.contentValues)
    val out = if (file != null) file.outputStream() else options.contentResolver!!.openOutputStream(uri!!)!!
    // Quality here is fixed at 90 and a failed write throws to the caller, while CameraX uses the
    // ImageCapture's JPEG quality and reports failures through onError.
    out.use { frame().compress(Bitmap.CompressFormat.JPEG, 90, it) }
    executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(uri ?: android.net.Uri.fromFile(file))) }
}
