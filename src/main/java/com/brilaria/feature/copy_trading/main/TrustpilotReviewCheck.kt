/*
 * Shows the Trustpilot review bottom sheet when the repository says it is due, and records that it
 * was shown.
 */
package com.brilaria.feature.copy_trading.main

import androidx.compose.runtime.MutableState

internal class TrustpilotReviewCheck(
    private val activity: CopyTradingActivity,
    private val showBottomSheet: MutableState<Boolean>,
) {
    suspend fun run() {
        // Returning early leaves the sheet flag and analytics untouched.
        if (!activity.rateUsRepository.shouldShowTrustpilotReview()) return
        showBottomSheet.value = true
        activity.trustpilotAnalyticsInteractor.onTrustpilotBottomSheetShown()
    }
}
