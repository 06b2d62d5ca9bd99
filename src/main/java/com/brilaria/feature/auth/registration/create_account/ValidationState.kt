/*
 * Holds the create-account form state as an immutable data class: entered phone, email, password
 * and invitation values, country selection, loading and picker flags, field errors and active
 * password rules. A parallel set of used* fields is compared against the entered values by
 * sameInputValues.
 */
package com.brilaria.feature.auth.registration.create_account

import com.brilaria.feature.auth.shared_data.model.PasswordValidationRules

data class ValidationState(
    val phone: String = "",
    val email: String = "",
    val password: String = "",
    val countryCode: String = "",
    val maxPhoneNumberLength: Int = 0,
    val countryFlag: Int? = null,
    val countryISO: String? = null,
    val countryId: String = "",
    val usedPhone: String = "",
    val usedEmail: String = "",
    val usedPassword: String = "",
    val usedInvitationCode: String? = null,
    val invitationCode: String? = null,
    val canProceed: Boolean = false,
    val loading: Boolean = false,
    val isCountryLoading: Boolean = false,
    val phoneError: String? = null,
    val emailError: String? = null,
    val invitationError: String? = null,
    val versionName: String = "",
    val activePasswordRules: Set<PasswordValidationRules> = emptySet(),
    val isCountryPickerSheetVisible: Boolean = false,
) {
    /**
     * True only when all four pairs match; invitation codes compare as nullable, so null equals
     * null but null differs from an empty string.
     */
    val sameInputValues: Boolean
        get() = email == usedEmail && phone == usedPhone && password == usedPassword && invitationCode == usedInvitationCode
}
