/*
 * Models a push notification to post: a payload map plus the channel, id, tag, priority, tap
 * intent and auto-cancel flag that RemoteNotificationHelper reads to build and post it. Title and
 * body are read from the payload on each access, preferring the gcm.notification keys and falling
 * back to plain keys. The constructor is private, so only the nested Default and Mock variants can
 * create instances.
 */
package com.ixlatec.app.remote_notification

import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.brilaria.feature.launcher.LinkingLauncherActivity

abstract class RemoteNotification private constructor(
    private val data: Map<String, String>,
    val channel: RemoteNotificationChannel,
    val notificationId: Int,
    val notificationTag: String,
    val priority: Int,
    val onClickIntent: Intent,
    val autoCancel: Boolean,
) {
    /**
     * An empty or missing gcm.notification.title falls back to the plain title key, e.g.
     * {gcm.notification.title: "", title: "Hi"} gives "Hi".
     */
    val title: String?
        get() {
            val gcmTitle = data["gcm.notification.title"]
            return if (gcmTitle.isNullOrEmpty()) data["title"] else gcmTitle
        }

    /**
     * Same fallback as title: an empty gcm.notification.body becomes null, so the plain body key
     * is read.
     */
    val body: String?
        get() = data["gcm.notification.body"]
            ?.ifEmpty { null } ?: data["body"]

    /**
     * The id is the payload map's hash, so posting an identical payload again replaces the earlier
     * notification under the shared default tag.
     */
    class Default(data: Map<String, String>, context: Context) : RemoteNotification(
        data = data,
        channel = RemoteNotificationChannel.Default(context),
        notificationId = data.hashCode(),
        notificationTag = "default",
        priority = NotificationCompat.PRIORITY_MAX,
        onClickIntent = LinkingLauncherActivity.newIntent(context),
        autoCancel = true
    )

    /**
     * Fixed payload and id 1, so each post replaces the previous mock.
     */
    class Mock(context: Context) : RemoteNotification(
        data = mapOf(
            "google.c.a.m_l" to "WithdrawalEvent",
            "google.delivered_priority" to "normal",
            "google.sent_time" to "",
            "google.ttl" to "",
            "google.original_priority" to "normal",
            "gcm.notification.e" to "1",
            "gcm.notification.title" to "⌛ Withdrawal processing",
            "google.product_id" to "",
            "from" to "YOUR_SENDER_ID",
            "google.message_id" to "0:1746599643184770%d97873a0d97873a0",
            "gcm.notification.body" to "Your ₹1,000.00 withdrawal request via AM India from account 1234567 is being processed. We will notify you once it has been completed.",
            "google.c.a.e" to "1",
            "google.c.sender.id" to "YOUR_SENDER_ID",
            "collapse_key" to "com.forex4you.android.debug",
        ),
        channel = RemoteNotificationChannel.Default(context),
        notificationId = 1,
        notificationTag = "default",
        priority = NotificationCompat.PRIORITY_MAX,
        onClickIntent = LinkingLauncherActivity.newIntent(context),
        autoCancel = true,
    )
}
