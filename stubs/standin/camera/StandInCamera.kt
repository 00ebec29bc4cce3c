// Stand-in for the device's camera where CameraX finds none (Robolectric has no camera); see the object below.
package standin.camera

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File

/**
 * Stand-in for the device's camera, used only where CameraX finds no camera to open (under
 * Robolectric the device has none). CameraXCameraUseCase switches to it when the provider has no
 * back camera; a photo is then a plain grey frame and a recording a short file, so the screens'
 * own capture and recording code runs on. On a device with a camera CameraX does the work and
 * this object stays inactive.
 */
object StandInCamera {
    /** True once CameraX reported no camera and this stand-in took the device's place. */
    @Volatile
    var active = false
        private set

    /** Takes the device's place; called when CameraX has no camera. */
    fun open() {
        active = true
    }

    /** The frame the stand-in camera sees: plain grey, 640×480. */
    fun frame(): Bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    /** Records a short clip into [file] (a few bytes standing for the video) and returns it. */
    fun record(file: File): File = file.apply { writeBytes(ByteArray(1024) { (it % 251).toByte() }) }
}
