package com.brilaria.core.domain.user.model

/**
 * The answer keys the FATCA form offers for each investment question.
 */
data class InvestmentSettings(
    val totalAnnualIncome: List<String>,
    val plannedInvestment: List<String>,
    val amountOfFundsToBeInvested: List<String>,
    val sourceOfFundsToBeInvested: List<String>,
)
