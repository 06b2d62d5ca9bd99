package com.brilaria.core.domain.kyc.model

/**
 * Answers of the KYC's financial information steps.
 */
data class KycFinancialInfo(
    val grossIncome: List<String>,
    val netWorth: List<String>,
    val plannedInvestment: List<String>,
    val originOfFunds: List<String>?,
    val originOfFundsText: String?,
    val investmentGoal: List<String>,
)
