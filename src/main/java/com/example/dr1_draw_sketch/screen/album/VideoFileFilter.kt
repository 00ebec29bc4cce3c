/*
 * Accepts only regular files with a video extension, compared in lower case so CLIP.MP4 passes;
 * any kind but 0 rejects everything.
 */
package com.example.dr1_draw_sketch.screen.album

import java.io.File
import java.io.FileFilter

/** Accepts the video files (kind 0) of a folder, by their extension. */
class VideoFileFilter(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean =
        kind == 0 && file.isFile && file.extension.lowercase() in setOf("mp4", "3gp", "mkv", "webm")
}
