package com.brilaria.core.domain.verification.model.address

/**
 * The user's FATCA answers: citizenship, US residence, political exposure and investment ranges.
 */
data class FatcaInfo(
    val citizenship: Country?,
    val resident: Boolean?,
    val politician: Boolean?,
    val totalInvestment: String?,
    val amountInvestment: String?,
    val sourceInvestment: String?,
)
