/*
 * Posts a high-importance notification whose expanded view is a custom layout with a title and
 * body, and tapping it opens SplashActivity. showNotification builds the tap intent, the remote
 * views and the builder, registers the channel, then posts only if POST_NOTIFICATIONS is granted.
 * Any exception is printed and swallowed.
 */
package app.notification

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import com.norletor.ar.drawing.drawsketch.paint.R

object NotificationHelper {
    @SuppressLint("RemoteViewLayout")
    @JvmStatic
    fun showNotification(context: Context, strTitle: String, strBody: String) {
        try {
            val intent: Intent
            val pendingIntent: PendingIntent
            intent = Intent(context, SplashActivity::class.java)
            // If SplashActivity is already in the task, the activities above it are cleared rather
            // than a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 with the same intent makes every call resolve to the same
            // PendingIntent.
            pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val views = RemoteViews(
                context.packageName,
                R.layout.layout_notification
            ).apply {
                setTextViewText(R.id.title, strTitle)
                setTextViewText(R.id.content, strBody)
            }
            val smallView = RemoteViews(
                context.packageName,
                R.layout.layout_notification
            ).apply {
                setTextViewText(R.id.title, strTitle)
                setTextViewText(R.id.content, strBody)
            }
            // The channel id comes from the same string resource used to create the channel below.
            // setOnlyAlertOnce stops re-posts of a still-shown notification from alerting again.
            val builder = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                .setCustomBigContentView(views)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(strBody)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Runs on every call. Creating a channel with an existing id doesn't reset settings
            // the user changed, so this only makes sure the channel exists before notify.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    context.getString(R.string.notification_channel_id),
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
            with(NotificationManagerCompat.from(context)) {
                val isAllowNotification =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                // Without the grant the method returns silently and nothing is posted.
                if (isAllowNotification != PackageManager.PERMISSION_GRANTED) {
                    return
                } else {
                    // The id is fixed at 0, so each new notification replaces the previous one.
                    notify(0, builder.build())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
