/*
 * Configures SumSub verification through the activity and, when configuration returns false, sets
 * the shared flag that shows the SumSub error dialog.
 */
package com.brilaria.feature.copy_trading.main

import androidx.compose.runtime.MutableState

internal class ConfigureSumSubForProofOfAddress(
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
