/*
 * Converts a network leader entity into the domain Leader model and fills missing numbers and
 * flags with 0, 0f, false or an empty string. The currency argument selects the balance and equity
 * from per-currency maps, and getCommissionInCurrency uses it to format the per-lot copy
 * commission. The locale picks the description text through Descriptions.toModel. The investment
 * and currency symbol go to calculateExpectedLeaderProfit, which produces the projected profit. An
 * omitted investment still maps, because the profit step falls back to an empty calculation.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.investment.model.InvestmentData
import com.brilaria.core.domain.leaders.model.CommissionType
import com.brilaria.core.domain.leaders.model.CopyFee
import com.brilaria.core.domain.leaders.model.InvestmentPeriod.Companion.toInvestmentPeriodEnum
import com.brilaria.core.domain.leaders.model.Leader
import com.brilaria.core.domain.leaders.model.RiskLevel
import com.brilaria.core.domain.leaders.model.other_account.ExpectedProfitCalculation
import com.brilaria.core.domain.leaders.model.other_account.calculateExpectedLeaderInvestment
import com.brilaria.core.network.model.CopyCommissionEntity
import com.brilaria.core.network.model.Descriptions
import com.brilaria.core.network.model.LeaderEntity
import com.brilaria.core.util.extension.toDisplayFormat

/**
 * CommissionType.getType receives the copy fee mode and the profit fraction as text. When copyFee
 * or its profitFraction is null, Kotlin's toString on a null receiver passes the string "null".
 */
internal fun LeaderEntity.toModel(
    currency: String = "",
    locale: String,
    investment: InvestmentData? = null,
    currencySymbol: String = "",
) = Leader(
    id = id,
    accountId = accountId ?: 0,
    userAccountId = userAccountId,
    isUserAccountHidden = isAccountIdHidden ?: false,
    displayName = displayName,
    countryCode = country?.code,
    description = descriptions.toModel(locale),
    name = name,
    averageRating = averageRating ?: 0f,
    risk = RiskLevel.fromValue(risk),
    gainLast30days = gain30Days,
    chartPoints = Leader.ChartPoints(gainChart?.yMax, gainChart?.points?.map { it.value } ?: emptyList()),
    avatarUrl = avatarUrl,
    followers = followers,
    following = inWatchList,
    ageInDays = ageInDays ?: 0,
    averageTradeTime = averageTradeTime ?: "",
    volatility30Days = volatility30Days,
    tradeVolume30d = tradeVolume30d ?: 0f,
    minTradeVolume30d = minTradeVolume30d,
    maxTradeVolume30d = maxTradeVolume30d,
    balanceInCurrency = balanceInCurrency?.get(currency),
    equityInCurrency = equityInCurrency?.get(currency),
    leverage = leverage,
    profitableTrades30d = profitableTrades30d,
    gain = gain,
    commissionType = CommissionType.getType(copyFee?.mode, copyFee?.profitFraction.toString()),
    copyCommission = getCommissionInCurrency(this.commissionPerLotUSD, currency),
    copyFee = copyFee?.toModel(),
    expectedProfitCalculation = calculateExpectedLeaderProfit(investment = investment, currencySymbol = currencySymbol),
    tradingMethod = tradingMethod,
    symbols = symbols,
    isArchived = isArchived ?: false
)

/**
 * Every input must be present: projected follower profitability, projected period, age in days,
 * the investment, and an investment period that toInvestmentPeriodEnum recognises from the month
 * count. Any missing one throws a NullPointerException from the non-null assertions.
 */
fun LeaderEntity.calculateExpectedLeaderProfit(
    investment: InvestmentData?,
    currencySymbol: String
): ExpectedProfitCalculation {
    // The catch also covers any exception thrown inside calculateExpectedLeaderInvestment, so the
    // result is never an exception.
    return try {
         calculateExpectedLeaderInvestment(
                    projectedFollowerProfitability!!,
                    projectedProfitabilityPeriod!!,
                    ageInDays!!,
                    investment!!.investmentAmount,
                    investment.investmentMonthCount.toInvestmentPeriodEnum()!!,
                    currencySymbol)
    } catch (e: java.lang.Exception) {
        // With null values and empty text, a leader without projection data or without an
        // investment still maps.
        ExpectedProfitCalculation(null, null, "")
    }
}

/**
 * The match is exact and case-sensitive, so only "EUR", "RUB" and "USD" pick an amount. For
 * example, "usd" or "GBP" returns an empty string.
 */
private fun getCommissionInCurrency(commissionPerLotUSD: CopyCommissionEntity?, currency: String): String {
    return when (currency) {
        "EUR" -> {
            // The amount is formatted with argument 0 even when the entity or the amount is null.
            commissionPerLotUSD?.eur.toDisplayFormat(0)
        }
        "RUB" -> {
            commissionPerLotUSD?.rub.toDisplayFormat(0)
        }
        "USD" -> {
            commissionPerLotUSD?.usd.toDisplayFormat(0)
        }
        else -> {
            ""
        }
    }
}

/**
 * Copies the four fee fields straight across with no conversion.
 */
fun CopyCommissionEntity.toModel(): CopyFee = CopyFee(
    profitFraction = profitFraction,
    mode = mode,
    multiplier = multiplier,
    commissionScale = commissionScale,
)

// Falls back to the English text when the locale has no non-blank description.
fun Descriptions.toModel(locale: String): String {
    // Locale codes must match these keys exactly, such as "zhs" and "zht". A value like "zh" or
    // "en-US" finds no entry and takes the fallback.
    val map = hashMapOf(
        "en" to en,
        "ru" to ru,
        "fr" to fr,
        "th" to th,
        "vi" to vi,
        "de" to de,
        "zhs" to zhs,
        "ms" to ms,
        "es" to es,
        "zht" to zht
    )
    // For example, locale "fr" with a blank French text turns to null through ifBlank and returns
    // the English text. The English text is returned even when blank, and an empty string is
    // returned only when it is null.
    return map[locale]?.run {
        ifBlank { null }
    } ?: map["en"] ?: ""
}
