package com.brilaria.core.domain.verification.model

import com.brilaria.core.domain.user.model.UserTaxInfo

/**
 * The address and FATCA answers as they are sent; countries are ids, the birthday is yyyy-MM-dd.
 */
data class FatcaAddressModel(
    val houseNumber: String,
    val city: String,
    val foreignAccountTaxCompliance: ForeignAccountTaxComplianceModel,
    val postCode: String,
    val userTaxInfo: UserTaxInfo?,
    val countryResidenceId: Int,
    val plannedInvestment: String?,
    val dateOfBirth: String,
)
