/*
 * Bundles the contact details, entered code, flags and error text that the registration
 * verification screen renders.
 */
package com.brilaria.feature.auth.registration.verification

/**
 * The code list starts as six empty strings, one per entry slot.
 */
data class RegistrationVerificationState(
    val phone: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val formattedPhone: String = "",
    val code: List<String> = arrayListOf("", "", "", "", "", ""),
    val isCodeInvalid: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val versionName: String = "",
    val isUserCreating: Boolean = false,
    val showVerifyBySms: Boolean = false
)
