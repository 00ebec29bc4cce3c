/*
 * Logs the what and extra error codes at debug level and returns true, so the error counts as
 * handled and no completion callback follows.
 */
package com.example.dr1_draw_sketch.screen.premium;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class PremiumVideoErrorListener implements MediaPlayer.OnErrorListener {
    public PremiumVideoErrorListener() {
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Timber.Forest.d("Error: " + what + " " + extra);
        return true;
    }
}
