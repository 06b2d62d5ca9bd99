/*
 * Dismisses the Trustpilot sheet, records a maybe-later press in analytics, then clears the stored
 * Trustpilot prompt state.
 */
package com.brilaria.feature.copy_trading.main

import androidx.compose.material3.SheetState

internal class TrustpilotHideAction(
    private val sheetState: SheetState,
    private val activity: CopyTradingActivity,
) {
    suspend fun run() {
        // Suspends until the sheet has finished hiding.
        sheetState.hide()
        activity.trustpilotAnalyticsInteractor.onTrustpilotMaybeLaterPressed()
        activity.rateUsRepository.clearTrustpilot()
    }
}
