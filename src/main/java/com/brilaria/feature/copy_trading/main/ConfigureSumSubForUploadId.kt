/*
 * Runs SumSub configuration through the activity; a false result switches on the shared
 * error-dialog flag, and a true result leaves it unchanged.
 */
package com.brilaria.feature.copy_trading.main

import androidx.compose.runtime.MutableState

internal class ConfigureSumSubForUploadId(
    private val activity: CopyTradingActivity,
    private val showSumSubErrorDialog: MutableState<Boolean>
) {

    suspend fun run() {
        val sumSubResult = activity.sumSubVerification.configureSumSub(activity)
        if (sumSubResult.not()) {
            showSumSubErrorDialog.value = true
        }
    }

}
