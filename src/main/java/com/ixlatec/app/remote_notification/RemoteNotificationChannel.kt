/*
 * Describes a notification channel; Default is named after the app name string, uses maximum
 * importance, and also uses that name as its id.
 */
package com.ixlatec.app.remote_notification

import android.app.NotificationManager
import android.content.Context

import com.ixlatec.app.R

abstract class RemoteNotificationChannel private constructor(
    val name: String,
    val id: String = name,
    val importance: Int,
) {
    class Default(context: Context) : RemoteNotificationChannel(
        name = context.getString(R.string.app_name),
        importance = NotificationManager.IMPORTANCE_MAX
    )
}
