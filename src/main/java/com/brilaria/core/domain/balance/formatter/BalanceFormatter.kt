/*
 * Formats a profit/loss amount with the account currency and pairs it with a PlState for
 * colouring. It also builds a localized placeholder for an unknown money value, using the
 * account's currency symbol.
 */
package com.brilaria.core.domain.balance.formatter

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.designsystem.localization.Localization
import javax.inject.Inject
import kotlin.math.absoluteValue

class BalanceFormatter @Inject constructor(
    private val trade: TradeFormatter,
    private val localization: Localization,
) {

    fun getFormattedPlWithColor(
        pl: Double,
        account: Account?,
        withSign: Boolean = false
    ): Pair<String, PlState> {
        // By default the sign is dropped, so -12.5 and 12.5 format alike. The returned state still
        // tells them apart.
        val plToUse = if (withSign) pl else pl.absoluteValue
        // With no account the text is "-".
        val profitLoss = account?.let { trade.appendCurrencySymbol(it, plToUse) } ?: "-"
        val state = when {
            pl > 0 -> PlState.POSITIVE
            pl < 0 -> PlState.NEGATIVE
            else -> PlState.NEUTRAL
        }

        return profitLoss to state
    }

    /**
     * Fills the localized "money_unknown" template with the account's currency symbol.
     */
    fun getFormattedInvalidValue(account: Account) =
        localization.get("money_unknown", trade.getCurrencySymbol(account))
}
