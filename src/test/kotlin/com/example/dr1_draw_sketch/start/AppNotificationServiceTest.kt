/*
 * Checks that a push handled by AppNotificationService posts a notification only after
 * POST_NOTIFICATIONS is granted. push builds a RemoteMessage from a bundle of FCM notification
 * keys and passes it straight to onMessageReceived. The test then reads what was posted through
 * the shadow of the system NotificationManager.
 */
package com.example.dr1_draw_sketch.start

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.example.dr1_draw_sketch.notification.AppNotificationService
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppNotificationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Each call builds a new service through Robolectric, which runs its onCreate, and hands it
     * the message directly rather than through FCM.
     */
    private fun push() = Robolectric.setupService(AppNotificationService::class.java).onMessageReceived(
        RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New sketches")
            putString("gcm.n.body", "20 anime pictures")
        })
    )

    @Test
    fun pushedMessagePostsOneNotificationOpeningSplashOnlyWithPermission() {
        push()
        // The permission is not granted yet, so this first push must post nothing.
        assertEquals(0, manager.size())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push()
        // single() also fails when there are two notifications, so the denied push must have left
        // none behind.
        val notification = manager.allNotifications.single()
        assertEquals("20 anime pictures", shadowOf(notification).contentText)
        // The title is read from the expanded view, inflated here, and the body from the content
        // text.
        val views = notification.bigContentView.apply(app, null)
        assertEquals("New sketches", views.findViewById<android.widget.TextView>(com.norletor.ar.drawing.drawsketch.paint.R.id.title).text)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
