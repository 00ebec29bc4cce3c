/*
 * When the video is prepared, it hides the binding's primaryImage, makes the binding's videoView
 * fully opaque and starts playback on the held VideoView.
 */
package com.example.dr1_draw_sketch.screen.premium;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import app.binding.VideoBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;
    public final PremiumFragment fragment;

    public PremiumVideoPreparedListener(PremiumFragment premiumFragment, VideoView videoView) {
        this.fragment = premiumFragment;
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // If the fragment's binding is already gone when preparation finishes, checkNotNull
        // throws. The casts assume the binding is a VideoBaseBinding.
        ViewBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        ((VideoBaseBinding) binding).primaryImage.setVisibility(View.GONE);
        ViewBinding binding2 = fragment.getBinding();
        Intrinsics.checkNotNull(binding2);
        ((VideoBaseBinding) binding2).videoView.setAlpha(1.0F);
        videoView.start();
    }
}
