package com.brilaria.core.domain.verification.model

/**
 * The address and FATCA form as the user filled it; countries are ISO codes, the birthday is
 * dd/MM/yyyy and investment answers are their keys.
 */
data class AddressVerificationBody(
    val countryOfResidence: String,
    val countryOfCitizenship: String,
    val city: String,
    val address: String,
    val zipCode: String,
    val tin: String?,
    val isResident: Boolean,
    val exposedPerson: Boolean,
    val plannedInvestmentKey: String?,
    val totalInvestmentKey: String?,
    val amountInvestmentKey: String?,
    val sourceInvestment: String?,
    val dateOfBirth: String,
)
