/*
 * Holds the update type for the request screen; the default is an optional update.
 */
package com.brilaria.feature.app_update.ui.screen.request

import com.brilaria.feature.app_update.model.AppUpdateType

@JvmInline
value class AppUpdateRequestState(
    val updateType: AppUpdateType = AppUpdateType.OPTIONAL
)
