/*
 * Immutable recovery form fields: phone, email, code, password, version and country code, each an
 * empty string by default.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels

data class LoginRecoveryState(
    val phoneNumber: String = "",
    val email: String = "",
    val verificationCode: String = "",
    val password : String="",
    val versionName: String="",
    val countryCode : String=""
)
