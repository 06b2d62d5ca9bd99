/*
 * Turns raw account figures into display strings, with the trade formatter adding the currency
 * symbol.
 */
package com.brilaria.feature.profile.accounts.my_accounts.utils

import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.designsystem.localization.Localization
import com.brilaria.designsystem.util.tryToDisplayAsInt
import com.brilaria.feature.profile.accounts.my_accounts.model.AccountDynamicStats

import javax.inject.Inject

class MyAccountsMapper @Inject constructor(
    private val tradeFormatter: TradeFormatter,
    private val localization: Localization,
) {
    private fun formatStats(statValue: Double): String = tradeFormatter.appendCurrencySymbol(amount = statValue)

    fun getFormatedStats(
        equity: Double,
        balance: Double,
        stopLoss: Double,
    ): AccountDynamicStats {
        // A stop loss of exactly 0.0 shows the localized copy_rule_settings_set text instead of an
        // amount. stopLossForRealAccount always goes through tryToDisplayAsInt, even when the
        // value is zero.
        return AccountDynamicStats(
            equity = formatStats(equity),
            balance = formatStats(balance),
            stopLossText = if (stopLoss == 0.0) localization.get("copy_rule_settings_set") else formatStats(stopLoss),
            stopLossForRealAccount = stopLoss.tryToDisplayAsInt(),
        )
    }
}
