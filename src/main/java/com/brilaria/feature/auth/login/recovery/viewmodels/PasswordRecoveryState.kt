/*
 * Immutable snapshot of the password-recovery screen: phone or email input, selected country
 * details, loading and validation flags.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels

data class PasswordRecoveryState(
    val phone: String = "",
    val countryCode: String = "",
    val maxPhoneNumberLength: Int = 0,
    val countryFlag: Int? = null,
    val countryISO: String? = null,
    val countryId: String = "",
    val email: String = "",
    val loading: Boolean = false,
    val isCountryLoading: Boolean = false,
    val inputInvalid: Boolean = false,
    val inputError: String? = null,
    val versionName: String = "",
    val isCountryPickerSheetVisible: Boolean = false,
) {
    /**
     * Set once per instance, so each copy() recomputes it; countryCode "+44" with phone "7700"
     * gives "+44 7700".
     */
    val phoneNumber: String = "$countryCode $phone"

}
