package com.brilaria.core.domain.leaders.model

import com.brilaria.core.domain.leaders.model.other_account.ExpectedProfitCalculation

/**
 * As a data class, equality and copy cover every constructor field. isShimmerPlaceholder defaults
 * to false, so only the factory below sets it to true.
 */
data class Leader(
    val id: Int,
    val accountId: Int,
    val isShimmerPlaceholder: Boolean = false,
    val userAccountId: Int,
    val isUserAccountHidden: Boolean,
    val displayName: String?,
    val countryCode: String?,
    val description: String,
    val name: String?,
    val averageRating: Float,
    val risk: RiskLevel,
    val gainLast30days: Float,
    val chartPoints: ChartPoints,
    val avatarUrl: String?,
    val followers: Int,
    val following: Boolean,
    val ageInDays: Int,
    val averageTradeTime: String?,
    val volatility30Days: Double?,
    val tradeVolume30d: Float?,
    val minTradeVolume30d: Float?,
    val maxTradeVolume30d: Float?,
    val balanceInCurrency: Double?,
    val equityInCurrency: Double?,
    val leverage: Int?,
    val profitableTrades30d: Float?,
    val gain: Float?,
    val commissionType: CommissionType,
    val copyCommission: String,
    val copyFee: CopyFee?,
    val tradingMethod: String?,
    val expectedProfitCalculation: ExpectedProfitCalculation?,
    val symbols: List<String>,
    val isArchived: Boolean
){
    /**
     * By default the chart has no yMax and a single 0.0 point, so a defaulted chart is never an
     * empty list.
     */
    data class ChartPoints(
        val yMax:Float? = null,
        val gainYPoints: List<Double> = listOf(0.0)
    )

    companion object {
        /**
         * Only id comes from the caller, so two placeholders with different ids compare unequal
         * while every other field matches.
         */
        fun emptyPlaceholderLeader(id:Int): Leader {
            // Most nullable text fields get "", but countryCode stays null. balanceInCurrency,
            // equityInCurrency, leverage, profitableTrades30d, copyFee and
            // expectedProfitCalculation also stay null.
            return Leader(
                id = id,
                userAccountId = 0,
                isUserAccountHidden = false,
                displayName = "",
                countryCode = null,
                description = "",
                name = "",
                averageRating = 5.0f,
                risk = RiskLevel.LOW,
                gainLast30days = 0.0f,
                chartPoints = ChartPoints(),
                avatarUrl = "",
                followers = 0,
                following = true,
                ageInDays = 0,
                averageTradeTime = "",
                volatility30Days = 0.0,
                tradeVolume30d = 0.0f,
                minTradeVolume30d = 0.0f,
                maxTradeVolume30d = 0.0f,
                balanceInCurrency = null,
                equityInCurrency = null,
                leverage = null,
                profitableTrades30d = null,
                gain = 0.0f,
                commissionType = CommissionType.PER_LOT,
                copyCommission = "",
                copyFee = null,
                tradingMethod = "",
                expectedProfitCalculation = null,
                symbols = emptyList(),
                isArchived = false,
                isShimmerPlaceholder = true,
                accountId = 0
            )
        }
    }
}
