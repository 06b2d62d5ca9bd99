/*
 * Immutable snapshot of registration input: account details plus country of residence and
 * jurisdiction.
 */
package com.brilaria.feature.auth.registration.vm

import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCode
import com.brilaria.core.domain.country.model.CountryCode

/**
 * Defaults mark an empty form; only the invitation code and the two country fields use null for
 * absent.
 */
data class RegistrationState(
    val countryCode: String = "",
    val countryId: String = "",
    val countryISO: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val invitationCode: String? = null,
    val password: String = "",
    val countryOfResidence: CountryCode? = null,
    val jurisdictionCode: JurisdictionCode? = null
)
