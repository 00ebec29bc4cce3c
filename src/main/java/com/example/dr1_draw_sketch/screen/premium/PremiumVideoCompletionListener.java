/*
 * Holds one VideoView from construction and calls its start() whenever the media player reports
 * completion, with no seek or reset in between.
 */
package com.example.dr1_draw_sketch.screen.premium;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class PremiumVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView videoView;

    public PremiumVideoCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Loop the video
        videoView.start();
    }
}
