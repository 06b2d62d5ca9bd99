/*
 * Posts a RemoteNotification through NotificationManagerCompat. It checks notification permission,
 * wraps the tap intent in a PendingIntent, builds the notification from title, body, priority and
 * auto-cancel, then registers the channel and notifies under the tag and id. Without permission
 * nothing is posted and no error is raised.
 */
package com.ixlatec.app.remote_notification

import android.Manifest
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import dagger.hilt.android.qualifiers.ApplicationContext

class RemoteNotificationHelper(
    @ApplicationContext private val context: Context,
) {
    fun showNotification(notification: RemoteNotification) {
        // Runtime notification permission exists only from API 33; older versions count as
        // granted.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            PackageManager.PERMISSION_GRANTED
        }

        if (permission == PackageManager.PERMISSION_GRANTED) {
            // New-task and clear-task flags let the activity start from this non-activity context
            // and replace any existing task.
            val intent = notification.onClickIntent
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // With request code 0 and FLAG_UPDATE_CURRENT, notifications whose intents match share
            // one PendingIntent, and the latest extras replace earlier ones; FLAG_IMMUTABLE is
            // required when targeting API 31 and above.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                            or PendingIntent.FLAG_UPDATE_CURRENT
                )

            val builder = NotificationCompat.Builder(context, notification.channel.id)
                .setSmallIcon(com.brilaria.designsystem.R.drawable.ic_notification)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
                .setPriority(notification.priority)
                .setContentIntent(pendingIntent)
                .setAutoCancel(notification.autoCancel)

            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // Channels exist only from API 26; recreating one with the same id does not reset
            // importance the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    notification.channel.id,
                    notification.channel.name,
                    notification.channel.importance
                )
                notificationManagerCompat.createNotificationChannel(channel)
            }
            notificationManagerCompat.notify(
                notification.notificationTag,
                notification.notificationId,
                builder.build()
            )
        }
    }
}
