package com.brilaria.feature.app_update.ui.screen.request

import androidx.compose.runtime.Composable

import com.brilaria.feature.app_update.model.AppUpdateType

/**
 * The lambda lives in an object, so it is built once and then shared on every use.
 */
object ComposableSingletonsAppUpdateRequestScreenKt {
    // Shows the request screen for an optional update with no-op callbacks
    internal val optionalAppUpdateRequestPreviewContent: @Composable () -> Unit = {
        AppUpdateRequestScreen(
            AppUpdateRequestState(AppUpdateType.OPTIONAL),
            {},
            {}
        )
    }
}
