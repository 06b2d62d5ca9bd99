/*
 * Configures SumSub verification with this activity and, on a false result, sets the flag that
 * shows the error dialog.
 */
package com.trading.feature.self_trading.main

import androidx.compose.runtime.MutableState

internal suspend fun MainActivity.configureSumSubAndReport(
    showSumSubErrorDialog: MutableState<Boolean>,
) {
    if (!sumSubVerification.configureSumSub(this)) {
        showSumSubErrorDialog.value = true
    }
}
