/*
 * Holds the phone entry screen: number, country prefix and flag, length limit, progress, error and
 * navigation flags.
 */
package com.brilaria.feature.profile.verification.phone

data class PhoneVerificationState(
    val phone: String = "",
    val phoneCountryCode: String = "",
    val maxPhoneNumberLength: Int = 0,
    val countryFlag: Int? = null,
    val countryCode: String? = null,
    val canProceed: Boolean = false,
    val loading: Boolean = false,
    val error: Boolean = false,
    val errorInfo: String? = null,
    val openNextScreen: Boolean = false,
    val isCountryPickerSheetVisible: Boolean = false,
) {
    /**
     * Joins prefix and number with no separator: "+44" and "7700" give "+447700".
     */
    val fullPhoneNumber: String get() = "$phoneCountryCode$phone"
}
