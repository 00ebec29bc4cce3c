/*
 * Once a media player is prepared, makes it repeat forever and silences it by setting both left
 * and right volume to zero.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

import android.media.MediaPlayer;

public final class MutedLoopPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0.0f, 0.0f);
    }
}
