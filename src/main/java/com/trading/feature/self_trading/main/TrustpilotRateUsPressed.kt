/*
 * On rate us, this hides the Trustpilot sheet, logs the press, then tells the screen state to open
 * a web view at the Trustpilot URL.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.trading.feature.self_trading.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

internal suspend fun MainActivity.hideTrustpilotSheetAndOpenWebView(
    sheetState: SheetState,
    state: SelfTradingMainState,
) {
    sheetState.hide()
    trustpilotAnalyticsInteractor.onTrustpilotRateUsPressed()
    state.navigateToTrustpilotWebView(trustpilotUrl)
}
