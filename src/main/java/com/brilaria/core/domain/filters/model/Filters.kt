/*
 * Holds every leader search filter setting and turns it into the query map for the request.
 * Filters keeps enum lists, numeric ranges as text, countries and two flags. toQueryMap puts a key
 * only for a filter that is set, building each value from the enum's paramValue, Range.toParam or
 * getListParam. Multi-choice lists are comma-joined, ranges become "min:max", and the flags send
 * "yes".
 */
package com.brilaria.core.domain.filters.model

import com.brilaria.core.util.isNumber

/**
 * Immutable, and its defaults describe no filtering, with each enum list starting as just ANY.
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

    /**
     * Bounds are kept as text and checked only in toParam.
     */
    data class Range(val min: String = "", val max: String = "") {
        /**
         * Both bounds must pass isNumber, or the result is null and the key is left out;
         * Range("10", "50") gives "10:50".
         */
        fun toParam() = if (min.isNumber() && max.isNumber()) "$min:$max" else null
    }
}

internal fun Filters.toQueryMap(): Map<String, String> {
    return buildMap {
        // A list containing ANY, even alongside other levels, sends no risks key, while an empty
        // list still sends risks as an empty string.
        riskLevel.takeUnless { it.contains(RiskLevel.ANY) }?.let {
            put("risks", it.map { riskLevel ->
                riskLevel.paramValue
            }.joinToString(separator = ","))
        }
        riskMaxDrawDown.toParam()?.let {
            put("filter_by_max_drawdown", it)
        }
        riskVolatility.toParam()?.let {
            put("filter_by_volatility", it)
        }
        performanceGainYear.toParam()?.let {
            put("filter_by_gain", it)
        }
        performanceGainMonth.toParam()?.let {
            put("filter_by_gain_30_days", it)
        }
        performanceProfitableTrades.toParam()?.let {
            put("filter_by_profitable_trades_30_days", it)
        }
        // Sent as-is, so MORE_THAN_6M gives "180:".
        accountAge.paramValue?.let {
            put("filter_by_age_in_days", it)
        }
        countries.getListParam()?.let {
            put("country", it)
        }
        serviceTypes.takeUnless { it.contains(AccountType.ANY) }?.let {
            put(
                "service_types",
                it.map { accountType -> accountType.paramValue }.joinToString(separator = ","))
        }
        currencies.takeUnless { it.contains(CurrencyType.ANY) }?.let {
            put(
                "currencies",
                it.map { currency -> currency.paramValue }.joinToString(separator = ","))
        }
        tradeTimes.takeUnless { it.contains(AverageTradeTime.ANY) }?.let {
            put("average_trade_times",
                it.map { tradeTime -> tradeTime.paramValue }.joinToString(separator = ","))
        }
        tradingMethods.takeUnless { it.contains(TradingMethod.ANY) }?.let {
            put("trading_methods",
                it.map { tradeMethod -> tradeMethod.paramValue }.joinToString(separator = ","))
        }
        // Flags are sent only when true; false leaves the key out rather than sending "no".
        if (onlyLeadersWithPhoto) {
            put("require_photo", "yes")
        }
        if (onlyLeadersWithReviews) {
            put("require_reviews", "yes")
        }
        tradingDaysInMonth.toParam()?.let {
            put("filter_by_trading_days_30d", it)
        }
        equity.toParam()?.let {
            put("filter_by_equity", it)
        }
        followers.toParam()?.let {
            put("filter_by_followers", it)
        }
    }
}

/**
 * Returns null for an empty list so country is left out; otherwise ["DE", "FR"] becomes "DE,FR".
 */
private fun List<String>.getListParam(): String? {
    return if (isEmpty()) null else joinToString(separator = ",") { it }
}
