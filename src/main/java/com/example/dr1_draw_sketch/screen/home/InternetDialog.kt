/*
 * Builds the no-internet dialog from dialog_internet at 80% of the screen width. It looks up every
 * required view, throwing NullPointerException if any is missing. isEnable decides between the
 * watch-ads button and the premium button. Close and watch-ads use empty actions, and premium
 * navigates to the premium screen. Every button goes through DialogClickListener with its own
 * numeric code.
 */
package com.example.dr1_draw_sketch.screen.home

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.example.dr1_draw_sketch.extension.DialogClickListener
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.norletor.ar.drawing.drawsketch.paint.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

fun showDialogInternet(
    context: FragmentContextWrapper
) {
    var isEnable: Boolean = true
    val closeAction: () -> Unit = {}
    val watchAdsAction: () -> Unit = {}

    val dialog: AlertDialog =
        AlertDialog.Builder(context, R.style.FullScreenDialogStyle).create()

    // Đặt chiều rộng của cửa sổ theo kích thước mong muốn
    val layoutParams = dialog.window?.attributes
    // For example, a 1080-pixel-wide display gives a width of 864 pixels.
    layoutParams?.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
    // If the dialog has no window, layoutParams is null and this cast throws.
    dialog.window?.attributes = layoutParams as WindowManager.LayoutParams
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // The view is inflated without a parent because setView hosts it.
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_internet, null, false)

    // Every view of the layout is required, including the ones not used below
    val btGetPremium: ConstraintLayout = ViewBindings.findChildViewById(view, R.id.btGetPremium)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btGetPremium))
    val btWatchAds: TextView = ViewBindings.findChildViewById(view, R.id.btWatchAds)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btWatchAds))
    val ivClose: ImageView = ViewBindings.findChildViewById(view, R.id.ivClose)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivClose))
    val ivPremium: LottieAnimationView = ViewBindings.findChildViewById(view, R.id.ivPremium)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivPremium))
    val tvGetPremiumButton: TextView = ViewBindings.findChildViewById(view, R.id.tvGetPremiumButton)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvGetPremiumButton))
    val tvPremiumDescription: TextView = ViewBindings.findChildViewById(view, R.id.tvPremiumDescription)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvPremiumDescription))
    val tvPremiumTitle: TextView = ViewBindings.findChildViewById(view, R.id.tvPremiumTitle)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvPremiumTitle))

    dialog.setView(view)
    ivClose.setOnClickListener(DialogClickListener(closeAction, dialog, 15))
    // When isEnable is true, watch-ads is shown and premium keeps its layout visibility. When
    // false, watch-ads is hidden and premium is forced visible.
    when (isEnable) {
        false -> {
            btWatchAds.visibility = View.GONE
            btGetPremium.visibility = View.VISIBLE
        }

        true -> {
            btWatchAds.visibility = View.VISIBLE
        }
    }

    // Premium dismisses the dialog and opens the premium screen in the activity's navigation host.
    val premiumAction: () -> Unit = {
        val activity = FragmentComponentManager.findActivity(context) as FragmentActivity
        activity.supportFragmentManager.primaryNavigationFragment?.findNavController()?.navigate(R.id.premiumFragment)
    }
    // If the activity has no primary navigation fragment, the safe calls skip navigation without
    // an error.
    btGetPremium.setOnClickListener(DialogClickListener(premiumAction, dialog, 7))
    btWatchAds.setOnClickListener(DialogClickListener(watchAdsAction, dialog, 16))
    dialog.show()
}

/** The dialog from a screen's context, as the tabs and the camera screen call it. */
fun FragmentContextWrapper.showInternetDialog() = showDialogInternet(this)
