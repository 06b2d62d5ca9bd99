package com.brilaria.feature.auth.login.validation

import com.brilaria.core.domain.country.model.CountryCode
import com.brilaria.feature.auth.shared_data.model.AuthorizationType

/**
 * Immutable state snapshot of the login validation screen.
 *
 * Country-derived fields (`maxPhoneNumberLength`, `countryFlag`, `countryISO`) are
 * filled in once a matching country is known.
 */

data class LoginValidationState(
    // ── Input fields ──────────────────────────────────────────────────────────
    val email: String = "",
    val phone: String = "",
    val emailPassword: String = "",
    val phonePassword: String = "",

    // ── Country / phone ───────────────────────────────────────────────────────
    val countryCode: String = "",
    val maxPhoneNumberLength: Int = 0,
    val countryFlag: Int? = null,
    val countryISO: String? = null,
    val countryId: String = "",

    // ── Validation errors ─────────────────────────────────────────────────────
    val emailErrorType: LoginValidationErrorType? = null,
    val phoneErrorType: LoginValidationErrorType? = null,
    val emailErrorMessage: String? = null,
    val phoneErrorMessage: String? = null,

    // ── Auth state ────────────────────────────────────────────────────────────
    val authorizationType: AuthorizationType? = null,
    val isLoading: Boolean = false,
    val isCountryLoading: Boolean = false,
    val hasFailedLogin: Boolean = false,
    val lastLoginError: String? = null,

    // ── App metadata ──────────────────────────────────────────────────────────
    val versionName: String = "",

    // ── UI state ──────────────────────────────────────────────────────────────
    val isCountryPickerSheetVisible: Boolean = false
) {
    /**
     * Stored at construction, so copy() recomputes it. The code is prepended with no separator,
     * e.g. "+1" and "5550100" give "+15550100". An empty code yields just the phone digits.
     */
    val phoneNumber: String = countryCode + phone

    /**
     * True when the current auth method has non-empty input, no active validation error
     * and no login in progress.
     */
    val canProceed: Boolean = if (AuthorizationType.isLoginPhone(authorizationType)) {
        // Checks the local part `phone`, not `phoneNumber`, so a country code alone never enables
        // proceeding. Any non-null error type blocks login, even one that showPhoneError does not
        // display.
        phone.isNotEmpty() &&
        phonePassword.isNotEmpty() &&
        phoneErrorType == null &&
        !isLoading
    } else {
        // Any authorization type for which isLoginPhone is false uses the email rules.
        // Whitespace-only input passes isNotEmpty.
        email.isNotEmpty() &&
        emailPassword.isNotEmpty() &&
        emailErrorType == null &&
        !isLoading
    }

    /** True when the email field should display an error or warning indicator. */
    val showEmailError: Boolean =
        LoginValidationErrorType.isEmail(emailErrorType) ||
        LoginValidationErrorType.isOther(emailErrorType)

    /** True when the phone field should display an error or warning indicator. */
    val showPhoneError: Boolean =
        LoginValidationErrorType.isPhone(phoneErrorType) ||
        LoginValidationErrorType.isOther(phoneErrorType)

    /**
     * Built from the country-related fields; `null` unless the code and id are
     * non-blank and the flag and ISO are set.
     */
    val countryData: CountryCode?
        get() = if (
            countryCode.isNotBlank() &&
            countryFlag != null &&
            countryISO != null &&
            countryId.isNotBlank()
        ) {
            // The null checks above let countryISO and countryFlag be passed as non-null. Because
            // this is a getter, each access builds a new instance.
            CountryCode(
                "",
                countryISO,
                countryFlag,
                countryCode,
                countryId,
            )
        } else null
}
