/*
 * Serializable destination carrying the update error type passed to the error screen.
 */
package com.brilaria.feature.app_update.ui.screen.error

import com.brilaria.feature.app_update.model.AppUpdateErrorType

import kotlinx.serialization.Serializable

@Serializable
internal data class AppUpdateErrorDestination(
    val errorType: AppUpdateErrorType,
)
