/*
 * Asks the user to allow notifications. When Versions.sdkAtLeast reports TIRAMISU, the
 * launcher-based helpers request the POST_NOTIFICATIONS runtime permission; otherwise they open
 * the app's system notification settings. The startup helper acts only when the flag passed in is
 * false, and it calls the supplied callback before launching the request.
 */
package com.brilaria.core.util.notifications

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import com.brilaria.core.util.Versions

fun onStartupRequestNotificationPermission(
    context: Context,
    areFirstNotificationsConfigured: Boolean,

    requestPermissionLauncher: ActivityResultLauncher<String>,
    onSetIsFirstNotificationsConfigured: () -> Unit = {},

) {
    if (Versions.sdkAtLeast(Build.VERSION_CODES.TIRAMISU) && !areFirstNotificationsConfigured) {
        onSetIsFirstNotificationsConfigured()
        showNotificationPermissionDialog(context, requestPermissionLauncher)
    }
}

fun showNotificationPermissionDialog(
    context: Context,

    requestPermissionLauncher: ActivityResultLauncher<String>,

    ) {
    if (Versions.sdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        openSystemNotificationSettings(context)
    }
}

fun areNotificationsEnabled(context: Context): Boolean {
   return NotificationManagerCompat.from(context).areNotificationsEnabled()
}

/**
 * This overload does nothing below TIRAMISU. It uses request code 1, so the result reaches the
 * activity's onRequestPermissionsResult with that code.
 */
fun showNotificationPermissionDialog(activity: Activity){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        activity.requestPermissions(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            1
        )
    }
}

fun openSystemNotificationSettings(
    context: Context,
) {
    // From Android O the app is identified by EXTRA_APP_PACKAGE. Earlier versions pass the
    // app_package and app_uid extras instead, and fall back to the app details screen if building
    // that intent throws.
    val intent : Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    } else {
        try {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra("app_package", context.packageName)
                .putExtra("app_uid", context.applicationInfo.uid)
        } catch (e: Exception) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:${context.packageName}"))
        }
    }

    context.startActivity(intent)
}
