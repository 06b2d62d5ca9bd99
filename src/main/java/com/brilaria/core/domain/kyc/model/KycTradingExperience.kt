package com.brilaria.core.domain.kyc.model

/**
 * Answers of the KYC's trading experience step; the expected number of trades as a range.
 */
data class KycTradingExperience(
    val useTradingInstruments: Boolean?,
    val assessRisks: Boolean?,
    val hasExperience: Boolean?,
    val minTrades: Int,
    val maxTrades: Int,
)
