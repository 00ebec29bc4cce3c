/*
 * Shows a guideline popup in one of two modes: a swipeable pager of text-and-image pages, or a
 * looping video streamed from a remote URI when the stored preference enables it. Both modes
 * inflate the same DialogGuidelineBinding and use the visibility of primaryImage to tell the modes
 * apart. The close button and header text are wired to DialogClickListener with the caller's
 * action and a numeric code for each mode. The video mode owns an ExoPlayer, and its dismiss
 * listener releases the player and then runs the action. showGuideline and showVideoGuideline call
 * these with an empty action.
 */
package com.example.dr1_draw_sketch.screen.guideline

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import com.example.dr1_draw_sketch.MainApplication
import com.example.dr1_draw_sketch.extension.DialogClickListener
import com.example.dr1_draw_sketch.screen.guideline.adapter.GuidelinePagerAdapter
import com.example.dr1_draw_sketch.setup.AppPreferences
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import analytics.AnalyticsLogger
import app.binding.DialogGuidelineBinding

fun showDialogGuideline(
    context: Context,
    activity: FragmentActivity,
    action: () -> Unit,
) {
    // The view event is logged before the dialog is built, so it is recorded even if building the
    // dialog fails.
    AnalyticsLogger.logEvent("popTextGuideline_VIEW")

    val dialog: AlertDialog = AlertDialog.Builder(context).create()
    // The window background is transparent so only the inflated layout's own background is drawn.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    // The view is inflated without a parent because the dialog adopts the root later through
    // setView.
    val binding: DialogGuidelineBinding =
        DialogGuidelineBinding.inflate(LayoutInflater.from(context), null, false)

    // The text mode hides primaryImage, and the video mode sets it visible.
    binding.primaryImage.visibility = View.GONE
    binding.pagerView.adapter = GuidelinePagerAdapter(activity)
    // Page changes go to GuidelinePageChangeCallback, which receives the same binding and
    // activity.
    binding.pagerView.registerOnPageChangeCallback(GuidelinePageChangeCallback(binding, activity))

    dialog.setView(binding.rootTile)
    // Both listeners get the same action and dialog and differ only in their numeric code.
    binding.closeButton.setOnClickListener(DialogClickListener(action, dialog, 11))
    binding.headerText.setOnClickListener(DialogClickListener(action, dialog, 12))
    dialog.show()
}

fun showGuideline(
    context: FragmentContextWrapper,
    activity: FragmentActivity,
) {
    showDialogGuideline(context, activity) {}
}


fun showDialogGuidelineVideo(
    context: Context,
    activity: FragmentActivity,
    action: () -> Unit,
) {
    // A false preference falls through to the else branch and shows the text pager instead.
    when (AppPreferences.isGuidelineVideo) {
        true -> {
            AnalyticsLogger.logEvent("popVideoGuideline_VIEW")
            val dialog: AlertDialog = AlertDialog.Builder(context).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val binding: DialogGuidelineBinding =
                DialogGuidelineBinding.inflate(LayoutInflater.from(context), null, false)
            val mediaItem = MediaItem.Builder().setUri("https://cdn.example/Draw%20Sketch/guideline.mp4").build()

            // The player is built on the application instance rather than the passed context. With
            // size thresholds prioritized, buffering stops at the size limit even if the time
            // target is not reached.
            val player: Player = ExoPlayer.Builder(MainApplication.instance)
                .setLoadControl(
                    DefaultLoadControl.Builder()
                        .setPrioritizeTimeOverSizeThresholds(false)
                        .build()
                ).build().apply {
                    // Playback stays paused while preparing, and REPEAT_MODE_ALL restarts the
                    // single item after it ends.
                    playWhenReady = false
                    repeatMode = Player.REPEAT_MODE_ALL
                }.also { trackMedialPlayer ->
                    trackMedialPlayer.setMediaItem(mediaItem)
                    trackMedialPlayer.prepare()
                }

            binding.primaryImage.visibility = View.VISIBLE
            binding.thirdLabel.apply {
                this.player = player
                hideController()
                setOnTouchListener(VideoTouchListener())
            }
            // Playback starts only after the player is attached to the view.
            player.playWhenReady = true
            dialog.setView(binding.rootTile)
            binding.closeButton.setOnClickListener(DialogClickListener(action, dialog, 13))
            binding.headerText.setOnClickListener(DialogClickListener(action, dialog, 14))
            // Any dismissal, not only the buttons, releases the player and then calls action.
            dialog.setOnDismissListener {
                player.release()
                action()
            }
            dialog.show()
        }

        else -> {
            showDialogGuideline(context, activity, action)
        }
    }
}

fun showVideoGuideline(
    context: Context,
    activity: FragmentActivity,
) {
    showDialogGuidelineVideo(context, activity) {}
}
