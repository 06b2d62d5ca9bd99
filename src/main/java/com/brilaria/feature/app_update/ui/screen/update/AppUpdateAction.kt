/*
 * Events from the update screen: an APK ready to install, a cancelled update, or a typed error.
 */
package com.brilaria.feature.app_update.ui.screen.update

import android.net.Uri

import com.brilaria.feature.app_update.model.AppUpdateErrorType

sealed interface AppUpdateAction {
    @JvmInline
    value class AskUserToInstallApk(val uri: Uri): AppUpdateAction

    data object UpdateCancelled: AppUpdateAction

    @JvmInline
    value class Error(val errorType: AppUpdateErrorType): AppUpdateAction
}
