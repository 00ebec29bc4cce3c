package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class OpenVideoAction(private val fragment: DrawSketchFragment, private val url: String) : () -> Unit {

    override fun invoke() {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // setDataAndType is used because setting data or type separately clears the other.
                setDataAndType(uri, "video/*")
            }
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.context, " You don't have any app to open video", Toast.LENGTH_LONG).show()
        }
    }
}
