/*
 * Launches system services and other apps from any context. Every outside launch (the mail
 * chooser, the packages in TIKTOK_PACKAGES, store pages) goes through startSafely. startSafely
 * adds NEW_TASK for a non-activity context and reports a missing handler as false, so
 * openStorePage can fall back instead of crashing. keepScreenOn relies on findActivity to reach a
 * window.
 */
package com.example.dr1_draw_sketch.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity

/** The activity behind a context, unwrapping context wrappers (such as a fragment's). */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    // Activity is itself a ContextWrapper, so it is tested inside the loop; the walk returns null
    // at the first context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** Toggles keeping the screen on while the current screen shows. */
fun keepScreenOn(context: Context) {
    // With no activity behind the context there is no window, and nothing changes.
    val window = context.findActivity()?.window ?: return
    // The current flag decides which call runs, so two calls leave the screen as it was.
    val on = window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
    if (on) window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    else window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

/** Opens an e-mail to [addresses] with [subject] in the user's mail app. */
fun Context.sendFeedbackEmail(addresses: Array<String>, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, addresses)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    // The result of startSafely is dropped: with no mail app, nothing opens and nothing is
    // reported.
    startSafely(Intent.createChooser(intent, subject))
}

/** Opens TikTok, or its store page when it is not installed. */
fun Context.openTikTok() {
    // Packages are tried in list order; when none has a launch intent, the store page of the first
    // one opens.
    val launch = TIKTOK_PACKAGES.firstNotNullOfOrNull { packageManager.getLaunchIntentForPackage(it) }
    if (launch != null) startSafely(launch) else openStorePage(TIKTOK_PACKAGES.first())
}

/** Opens the store page of [packageName] in the store app, else in the browser. */
fun Context.openStorePage(packageName: String) {
    if (!startSafely(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))) {
        // Reached only when no app handles the market link; if this fails too, nothing opens.
        startSafely(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/** Leaves the current screen, as the back button would. */
fun finishScreen(activity: ComponentActivity) {
    activity.onBackPressedDispatcher.onBackPressed()
}

/** The album's "see all" and "more" actions are not offered yet: they tell the user so. */
fun handleMoreAction(context: Context) {
    Toast.makeText(context, "Coming soon", Toast.LENGTH_SHORT).show()
}

private fun Context.startSafely(intent: Intent): Boolean = try {
    // Starting from a non-activity context needs NEW_TASK; the flag is added to the caller's
    // intent itself, and only a missing handler is caught.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    false
}

private val TIKTOK_PACKAGES = listOf("com.ss.android.ugc.trill", "com.zhiliaoapp.musically")
