/*
 * Pairs the user's address, tax and FATCA details, as the form holds them, with the answer options
 * of its investment questions.
 */
package com.brilaria.core.domain.user.model

import com.brilaria.core.domain.verification.model.address.Country
import com.brilaria.core.domain.verification.model.address.FatcaInfo

/**
 * The user's address as the FATCA form holds it.
 */
data class UserAddress(
    val user: User,
    val settings: InvestmentSettings,
) {
    /**
     * Every field except country and taxInfo may be null.
     */
    data class User(
        val address: String?,
        val city: String?,
        val zipCode: String?,
        val country: Country,
        val taxInfo: TaxInfo,
        val fatca: FatcaInfo?,
        val jurisdiction: String?,
        val plannedInvestment: String?,
        val birthday: String?,
    )

    data class TaxInfo(
        val tin: String?,
        val country: String?,
        val reason: String?,
    )
}
