/*
 * Handles the rate-us choice: hides the Trustpilot sheet, logs the press, then opens the review
 * page.
 */
package com.brilaria.feature.copy_trading.main

import androidx.compose.material3.SheetState

internal class TrustpilotRateUsAction(
    private val sheetState: SheetState,
    private val activity: CopyTradingActivity,
    private val state: CopyTradingMainState,
) {
    suspend fun run() {
        sheetState.hide()
        activity.trustpilotAnalyticsInteractor.onTrustpilotRateUsPressed()
        // Unlike the hide and maybe-later actions, stored Trustpilot state is not cleared here.
        state.navigateToTrustpilotWebView(activity.trustpilotUrl)
    }
}
