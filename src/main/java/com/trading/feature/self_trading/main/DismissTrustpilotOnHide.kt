/*
 * Hides the Trustpilot sheet, then logs a maybe-later press and clears the stored Trustpilot
 * state; if the hide is cancelled, both later steps are skipped.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.trading.feature.self_trading.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Does the same steps as dismissTrustpilotOnMaybeLater.
 */
internal suspend fun MainActivity.dismissTrustpilotOnHide(sheetState: SheetState) {
    sheetState.hide()
    trustpilotAnalyticsInteractor.onTrustpilotMaybeLaterPressed()
    rateUsRepository.clearTrustpilot()
}
