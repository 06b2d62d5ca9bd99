package com.brilaria.core.domain.leaders.model.other_account

import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.core.domain.leaders.model.InvestmentPeriod.Companion.toPeriodInDays
import com.brilaria.core.util.formatCurrencyNumber

/**
 * A leader's projected profitability (percent over [projectedProfitabilityPeriod] days) and what
 * it would earn the planned investment, as text with the currency symbol.
 */
data class ExpectedProfitCalculation(
    val projectedFollowerProfitability: Double?,
    val projectedProfitabilityPeriod: Int?,
    val expectedProfit: String,
)

/**
 * Scales the projected profitability to the investment period: the percent was earned over the
 * projection period, or over the leader's whole age when the leader is younger. For example, 10 %
 * over 30 days on 300 for three months (90 days) gives 90.
 */
fun calculateExpectedLeaderInvestment(
    projectedFollowerProfitability: Double,
    projectedProfitabilityPeriod: Int,
    ageInDays: Int,
    investmentAmount: Int,
    investmentPeriod: InvestmentPeriod,
    currencySymbol: String,
): ExpectedProfitCalculation {
    val earnedOverDays = minOf(projectedProfitabilityPeriod, ageInDays).coerceAtLeast(1)
    val expectedProfit = investmentAmount * projectedFollowerProfitability / 100 *
        investmentPeriod.toPeriodInDays() / earnedOverDays
    return ExpectedProfitCalculation(
        projectedFollowerProfitability = projectedFollowerProfitability,
        projectedProfitabilityPeriod = projectedProfitabilityPeriod,
        expectedProfit = formatCurrencyNumber(expectedProfit, currencySymbol),
    )
}
