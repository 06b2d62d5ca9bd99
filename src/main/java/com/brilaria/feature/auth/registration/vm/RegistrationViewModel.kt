/*
 * Holds the registration input as one RegistrationState and replaces it with a copy each time a
 * group of fields changes. Fields form two groups: account details, and the selected country with
 * its jurisdiction. Each group is set and cleared by its own pair of methods, so changing one
 * group keeps the other as it was.
 */
package com.brilaria.feature.auth.registration.vm

import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCode
import com.brilaria.core.domain.country.model.CountryCode

import javax.inject.Inject
import com.brilaria.common.view_model.getState
import com.brilaria.common.view_model.setState
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RegistrationViewModel @Inject constructor() : StatefulViewModel<RegistrationState>(
    RegistrationState()
) {

    fun setAccountDataConfirmed(
        countryCode: String,
        countryId: String,
        countryISO: String,
        phoneNumber: String,
        invitationCode: String?,
        password: String,
        email: String
    ) {
        // The copy keeps countryOfResidence and jurisdictionCode from the current state, so
        // account data can be set before or after a country is chosen.
        setState(
            getState()
                .copy(
                    countryCode = countryCode,
                    countryId = countryId,
                    countryISO = countryISO,
                    phoneNumber = phoneNumber,
                    email = email,
                    invitationCode = invitationCode,
                    password = password
                )
        )
    }

    /**
     * Resets only the account group to the same values RegistrationState uses as defaults, with
     * null for the invitation code and empty strings elsewhere.
     */
    fun clearAccountData() {
        setState(
            getState().copy(
                countryCode = "",
                countryId = "",
                countryISO = "",
                phoneNumber = "",
                email = "",
                invitationCode = null,
                password = ""
            )
        )
    }

    /**
     * jurisdictionCode may be null while a country is still stored, so callers cannot take a
     * non-null country to mean a jurisdiction is set.
     */
    fun setSelectedCountryData(countryOfResidence: CountryCode, jurisdictionCode: JurisdictionCode?) {
        setState(
            getState().copy(
                countryOfResidence = countryOfResidence,
                jurisdictionCode = jurisdictionCode
            )
        )
    }

    fun clearSelectedCountryData() {
        setState(getState().copy(countryOfResidence = null, jurisdictionCode = null))
    }

}
