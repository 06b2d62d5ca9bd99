/*
 * Handles the maybe-later choice: hides the Trustpilot sheet, logs the press, then clears stored
 * Trustpilot state via the repository.
 */
package com.brilaria.feature.copy_trading.main

import androidx.compose.material3.SheetState

internal class TrustpilotMaybeLaterAction(
    private val sheetState: SheetState,
    private val activity: CopyTradingActivity,
) {
    suspend fun run() {
        sheetState.hide()
        activity.trustpilotAnalyticsInteractor.onTrustpilotMaybeLaterPressed()
        activity.rateUsRepository.clearTrustpilot()
    }
}
