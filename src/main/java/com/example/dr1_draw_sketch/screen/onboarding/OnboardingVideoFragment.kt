/*
 * Plays a bundled onboarding video in a VideoView. onCreateView inflates the binding, then a
 * coroutine in lifecycleScope sets the prepared listener, points the view at an android.resource
 * URI built from the host activity's package name, and starts playback. The lifecycle callbacks
 * read the stored binding to pause or resume the video.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.VideoPlayerBinding
import kotlinx.coroutines.launch
import crash.CrashReporter

class OnboardingVideoFragment : Fragment() {

    var binding: VideoPlayerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingVideoInflater.invoke(inflater, container, false)

        try {
            val vvBinding = binding!!
            this.lifecycleScope.launch {
                // The listener is set before the URI so it is already in place when preparation
                // finishes.
                vvBinding.videoView.setOnPreparedListener(MutedLoopPreparedListener())
                // 2131951634 is the resource id of the onboarding video
                vvBinding.videoView.setVideoURI(Uri.parse("android.resource://" + activity?.packageName + "/2131951634"))
                vvBinding.videoView.start()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
        }
        return binding!!.root
    }

    override fun onDestroy() {
        if (binding!!.videoView.isPlaying) binding!!.videoView.pause()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        if (binding!!.videoView.isPlaying) binding!!.videoView.pause()
    }

    override fun onResume() {
        super.onResume()

        // Checking isPlaying first avoids restarting a video that is already running.
        if (!binding!!.videoView.isPlaying) binding!!.videoView.start()
    }
}
