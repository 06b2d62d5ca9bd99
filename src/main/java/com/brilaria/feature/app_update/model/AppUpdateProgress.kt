/*
 * One download step: megabytes done and total, APK URI, and status.
 */
package com.brilaria.feature.app_update.model

import android.net.Uri

data class AppUpdateProgress(
    val downloadedMb: Float = 0f,
    val totalMb: Float = 0f,
    val apkUri: Uri? = null,
    val status: AppUpdateStatus,
)
