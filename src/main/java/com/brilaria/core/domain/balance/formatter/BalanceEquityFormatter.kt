/*
 * Turns an account state and a profit/loss figure into display strings for equity and for
 * profit/loss. Equity formatting is left to TradeFormatter, which combines the equity with a
 * bonus. Profit/loss formatting adds a signed percentage of the balance and a PlState for
 * colouring.
 */
package com.brilaria.core.domain.balance.formatter

import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.AccountState
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.Numbers
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

class BalanceEquityFormatter @Inject constructor(
    private val trade: TradeFormatter,
) {
    fun formatEquityData(accState: AccountState, activeAcc: Account?, pl: Double): String {
        val equity = trade.getEquityWithBonus(accState, pl)
        return trade.appendCurrencySymbol(activeAcc, equity)
    }

    /**
     * Returns ProfitLossResult.empty(invalidValue) with a NEUTRAL state when there is no account
     * or pl is invalid.
     */
    fun formatProfitLossData(
        accState: AccountState,
        activeAcc: Account?,
        pl: Double,
        locale: String,
        invalidValue: String
    ): ProfitLossResult {
        if (activeAcc == null) return ProfitLossResult.empty(invalidValue)
        with(activeAcc) {
            if (trade.isInvalidValue(pl)) return ProfitLossResult.empty(invalidValue)

            // A zero balance becomes null, so the percentage falls back to 0.0 and no division by
            // zero happens.
            val balance = accState.balance.takeIf { it != 0.0 }
            // Example: pl 50 on balance 1000 gives 5.0; pl -25 on balance 500 gives -5.0.
            val plPercent = (balance?.let { pl.div(it).times(100) } ?: 0.0)
            val state = when {
                pl > 0 -> PlState.POSITIVE
                pl < 0 -> PlState.NEGATIVE
                else -> PlState.NEUTRAL
            }

            // The sign comes from the percentage, not from pl. With a zero balance, a positive pl
            // still gets state POSITIVE but shows "0.00%".
            val sign = when(Math.signum(plPercent)) {
                1.0 -> "+"
                -1.0 -> "-"
                else -> ""
            }

            val plFormatted = trade.appendCurrencySymbol(this, pl, withPrefix = true)
            // The sign is written by hand and abs keeps format from adding its own, so -5.0
            // renders as "-5.00%" and 5.0 as "+5.00%".
            val percentFormatted = String.format(Locale(locale), "${sign}%.2f%%", abs(plPercent))

            return ProfitLossResult(
                value = "$plFormatted ($percentFormatted)",
                plState = state,
                currency = trade.getCurrencySymbol(),
                amount = Numbers.FORMAT_MONEY.format(pl)
            )
        }
    }
}
