/*
 * The FATCA part of FatcaAddressModel as sent: citizenship as a country id and the investment
 * answers as nullable strings.
 */
package com.brilaria.core.domain.verification.model

data class ForeignAccountTaxComplianceModel(
    val countryCitizenshipId: Int,
    val resident: Boolean,
    val politician: Boolean,
    val anticipatedTotalAnnualInvestment: String?,
    val investmentAmount: String?,
    val percentageIncomeDerivedFromInvestments: String?,
)
