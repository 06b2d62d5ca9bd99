/*
 * Holds the address verification form as one immutable value. Every field has a default, so the
 * no-argument constructor gives an empty, idle form, and the generated copy lets each change
 * produce a new instance. Loading, success, error and picker flags sit beside the entered fields
 * and the lists of choices.
 */
package com.brilaria.feature.profile.verification.address

import com.brilaria.core.domain.user.model.InvestmentSettings
import com.brilaria.core.domain.verification.model.address.errors.ActiveAddressVerificationErrors
import com.brilaria.feature.profile.verification.address.model.InvestmentRangeData

/**
 * The nullable Booleans and the four investment selections start as null, which keeps a missing
 * value apart from false or a chosen range. The matching option lists and the four lists given to
 * InvestmentSettings start empty. As a data class, two states with equal values in every field
 * compare equal.
 */
data class AddressVerificationState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false,
    val canSubmit: Boolean = false,
    val shouldShowTinNumber: Boolean = false,
    val errorInfo: ActiveAddressVerificationErrors? = null,
    val countryOfCitizenshipName: String = "",
    val countryOfCitizenshipIso: String = "",
    val countryOfResidenceIso: String = "",
    val countryOfResidenceName: String = "",
    val address: String = "",
    val city: String = "",
    val zipCode: String = "",
    val tin: String = "",
    val plannedInvestment: InvestmentRangeData? = null,
    val totalInvestment: InvestmentRangeData? = null,
    val amountInvestment: InvestmentRangeData? = null,
    val sourceInvestment: InvestmentRangeData? = null,
    val formattedDateOfBirth: String = "",
    val dateOfBirth: Long? = null,
    val jurisdiction: String = "",
    val isResident: Boolean? = null,
    val exposedPerson: Boolean? = null,
    val apiException: Exception? = null,
    val jurisdictionIsBVI: Boolean = false,
    val settings: InvestmentSettings = InvestmentSettings(emptyList(), emptyList(), emptyList(), emptyList()),
    val plannedInvestmentValues: List<InvestmentRangeData> = emptyList(),
    val totalInvestmentValues: List<InvestmentRangeData> = emptyList(),
    val amountInvestmentValues: List<InvestmentRangeData> = emptyList(),
    val sourceInvestmentValues: List<InvestmentRangeData> = emptyList(),
    val showCountryPicker: Boolean = false,
    val showDatePicker: Boolean = false
)
