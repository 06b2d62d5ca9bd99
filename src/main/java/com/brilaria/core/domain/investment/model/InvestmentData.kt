package com.brilaria.core.domain.investment.model

/**
 * The amount a user plans to invest with a leader and for how many months.
 */
data class InvestmentData(
    val investmentAmount: Int,
    val investmentMonthCount: Int,
)
