/*
 * Dismiss listener switched by c: 0 hands d, e and the dialog to a.a, while any other value pauses
 * and releases the ExoPlayer held in the ObjectRef d, then runs e if it is non-null.
 */
package com.applovin.impl.mediation.debugger.ui.dialog

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref

class h_2(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (c) {
            0 -> a.a(d as a, e as ViewGroup, dialog)
            else -> {
                val player = (d as Ref.ObjectRef<*>).element as ExoPlayer
                player.setPlayWhenReady(false) // Stop playback
                player.release() // Release the player
                (e as Function0<*>?)?.invoke() // Optional callback after dismissing
            }
        }
    }
}
