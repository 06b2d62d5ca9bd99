package com.brilaria.core.domain.filters.model

import com.brilaria.core.util.isNumber

/**
 * List filters default to a single ANY entry rather than an empty list; only countries starts
 * empty.
 */
data class Filters(
    val accountAge: AccountAge = AccountAge.ANY,
    val performanceGainYear: Range = Range(),
    val performanceGainMonth: Range = Range(),
    val performanceProfitableTrades: Range = Range(),
    val riskLevel: List<RiskLevel> = listOf(RiskLevel.ANY),
    val riskMaxDrawDown: Range = Range(),
    val riskVolatility: Range = Range(),
    val countries: List<String> = emptyList(),
    val onlyLeadersWithPhoto: Boolean = false,
    val onlyLeadersWithReviews: Boolean = false,
    val serviceTypes: List<AccountType> = listOf(AccountType.ANY),
    val currencies: List<CurrencyType> = listOf(CurrencyType.ANY),
    val tradeTimes: List<AverageTradeTime> = listOf(AverageTradeTime.ANY),
    val tradingMethods: List<TradingMethod> = listOf(TradingMethod.ANY),
    val tradingDaysInMonth: Range = Range(),
    val equity: Range = Range(),
    val followers: Range = Range()
) {

    data class Range(val min: String = "", val max: String = "") {
        /**
         * Both bounds must pass isNumber, otherwise the result is null; e.g. min "10" and max "50"
         * give "10:50".
         */
        fun toParam() = if (min.isNumber() && max.isNumber()) "$min:$max" else null
    }
}
