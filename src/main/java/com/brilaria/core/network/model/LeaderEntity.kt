package com.brilaria.core.network.model

import com.squareup.moshi.Json

/**
 * A leader of the copy-trading leaderboard and its statistics.
 */
data class LeaderEntity(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "account_id") val accountId: Int? = null,
    @Json(name = "user_account_id") val userAccountId: Int = 0,
    @Json(name = "account_id_hidden") val isAccountIdHidden: Boolean? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "country") val country: LeaderCountryEntity? = null,
    @Json(name = "descriptions") val descriptions: Descriptions = Descriptions(null, null, null, null, null, null, null, null, null, null),
    @Json(name = "name") val name: String? = null,
    @Json(name = "average_rating") val averageRating: Float? = null,
    @Json(name = "risk") val risk: Int = 0,
    @Json(name = "gain_30_days") val gain30Days: Float = 0f,
    @Json(name = "gain_chart") val gainChart: LeaderGainChartEntity? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "followers") val followers: Int = 0,
    @Json(name = "in_watch_list") val inWatchList: Boolean = false,
    @Json(name = "age_in_days") val ageInDays: Int? = null,
    @Json(name = "average_trade_time") val averageTradeTime: String? = null,
    @Json(name = "volatility_30d") val volatility30Days: Double? = null,
    @Json(name = "trade_volume_30d") val tradeVolume30d: Float? = null,
    @Json(name = "min_trade_volume_30d") val minTradeVolume30d: Float? = null,
    @Json(name = "max_trade_volume_30d") val maxTradeVolume30d: Float? = null,
    @Json(name = "balance_in_currency") val balanceInCurrency: Map<String, Double>? = null,
    @Json(name = "equity_in_currency") val equityInCurrency: Map<String, Double>? = null,
    @Json(name = "leverage") val leverage: Int? = null,
    @Json(name = "profitable_trades_30_days") val profitableTrades30d: Float? = null,
    @Json(name = "gain") val gain: Float? = null,
    @Json(name = "copy_fee") val copyFee: CopyCommissionEntity? = null,
    @Json(name = "commission_per_lot_usd") val commissionPerLotUSD: CopyCommissionEntity? = null,
    @Json(name = "trading_method") val tradingMethod: String? = null,
    @Json(name = "symbols") val symbols: List<String> = emptyList(),
    @Json(name = "is_archived") val isArchived: Boolean? = null,
    @Json(name = "projected_follower_profitability") val projectedFollowerProfitability: Double? = null,
    @Json(name = "projected_profitability_period") val projectedProfitabilityPeriod: Int? = null
)
