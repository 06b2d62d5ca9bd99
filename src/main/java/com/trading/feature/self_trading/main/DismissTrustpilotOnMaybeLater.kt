/*
 * When the user picks maybe later, this hides the Trustpilot sheet first, then logs the choice and
 * clears the stored Trustpilot prompt.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.trading.feature.self_trading.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

internal suspend fun MainActivity.dismissTrustpilotOnMaybeLater(sheetState: SheetState) {
    sheetState.hide()
    trustpilotAnalyticsInteractor.onTrustpilotMaybeLaterPressed()
    rateUsRepository.clearTrustpilot()
}
