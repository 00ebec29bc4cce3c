/*
 * Shows each incoming Firebase Cloud Messaging push that carries a notification payload as a local
 * notification through NotificationHelper.
 */
package com.example.dr1_draw_sketch.notification

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.notification.NotificationHelper

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class AppNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages that carry only data have no notification part and are ignored; a missing title
        // or body is passed on as empty text.
        remoteMessage.notification?.let { notification ->
            NotificationHelper.showNotification(
                applicationContext,
                notification.title ?: "",
                notification.body ?: ""
            )
        }
    }
}
