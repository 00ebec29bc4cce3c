/*
 * A capture click handler: while the view model reports recording, it only shows a toast;
 * otherwise it starts CaptureScreen and passes the result on to HandleClick5Result.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import dev.norletor.haki.extension.launchInScope

class HandleClick5(val fragment: DrawSketchFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.drawSketchVM.isRecording()) {
            fragment.context?.let {
                Toast.makeText(it, "You are recording", Toast.LENGTH_LONG).show()
            }
            return
        }
        // Runs in viewModelScope rather than a fragment scope, so the capture coroutine follows
        // the view model's lifetime, not the view's.
        fragment.drawSketchVM.viewModelScope.launchInScope(
            block = CaptureScreen(
                fragment.drawSketchVM,
                HandleClick5Result(fragment),
            )
        )
    }
}
