/*
 * Mirrors the recording state by showing a pause or start icon and the elapsed time as minutes and
 * seconds.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.norletor.ar.drawing.drawsketch.paint.R
import kotlinx.coroutines.flow.collectLatest

suspend fun DrawSketchFragment.collectRecordState() {
    drawSketchVM.recordStateFlow.collectLatest { recordingState ->
        if (recordingState.isRecording) {
            binding.ivStartNPauseRecord.setImageResource(R.drawable.ic_pause_record)
        } else {
            binding.ivStartNPauseRecord.setImageResource(R.drawable.ic_start_record)
        }
        // timeRecord is split into minutes and seconds, so 125 shows "02:05"; the minutes are not
        // capped, so 6000 shows "100:00".
        binding.tvTimeRecord.text = String.format(
            "%02d:%02d",
            recordingState.timeRecord / 60,
            recordingState.timeRecord % 60
        )
    }
}
