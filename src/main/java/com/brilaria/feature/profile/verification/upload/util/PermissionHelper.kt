/*
 * Runs permission requests before capturing or picking document images and reports each outcome
 * through the onGranted or showDeniedDialog callbacks. A camera request first checks that some
 * activity can handle image capture. If none can, it shows a toast and logs a warning, and neither
 * callback runs. A gallery request asks for storage read permission only below API 33. Both
 * functions suspend until RxPermission delivers its result.
 */
package com.brilaria.feature.profile.verification.upload.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RxPermission
import kotlinx.coroutines.rx2.await
import timber.log.Timber

suspend fun requestCameraPermission(
    context: Context,
    rxPermission: RxPermission,
    toastCameraPermissionError: String,
    onGranted: () -> Unit,
    showDeniedDialog: () -> Unit,
) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Ensure that there's a camera activity to handle the intent
    if (intent.resolveActivity(context.packageManager) != null) {
        checkPermission(
            rxPermission,
            Manifest.permission.CAMERA,
            onGranted,
            showDeniedDialog
        )
    } else {
        Toast.makeText(context, toastCameraPermissionError, Toast.LENGTH_SHORT).show()

        Timber.w("No camera app installed to take the photo of documents")
    }
}

suspend fun requestGalleryPermission(
    rxPermission: RxPermission,
    onGranted: () -> Unit,
    showDeniedDialog: () -> Unit,
) {
    // From API 33 on, no runtime request is made here, and onGranted runs directly.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        checkPermission(
            rxPermission,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            onGranted,
            showDeniedDialog
        )
    } else {
        onGranted()
    }
}

private suspend fun checkPermission(
    rxPermission: RxPermission,
    permission: String,
    onGranted: () -> Unit,
    showDeniedDialog: () -> Unit,
) {
    // await suspends until the user answers the system prompt or the stored result is returned.
    val status = rxPermission.request(permission).await()
    when (status.state()) {
        Permission.State.GRANTED -> onGranted()
        // Both denied states lead to the dialog. Any other state runs neither callback.
        Permission.State.DENIED_NOT_SHOWN,
        Permission.State.DENIED -> showDeniedDialog()
        else -> Unit
    }
}
