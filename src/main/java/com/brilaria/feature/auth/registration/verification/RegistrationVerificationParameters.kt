/*
 * Holds the registration verification inputs as one immutable value, and every field defaults to
 * false or empty, so callers set only the fields they have.
 */
package com.brilaria.feature.auth.registration.verification

data class RegistrationVerificationParameters(
    val verificationBySms: Boolean = false,
    val phone: String = "",
    val email: String = "",
    val countryId: String = "",
    val jurisdictionCode: String = "",
    val invitationCode: String = "",
    val password: String = "",
    val countryCode: String = "",
    val countryIso: String = "",
    val isLogin: Boolean = false,
    val countryOfResidenceName: String = "",
)
