package com.brilaria.feature.auth.login.navigation.recovery

import kotlinx.serialization.Serializable

/**
 * The country travels as separate nullable arguments; all are null when no country was given.
 */
@Serializable
data class LoginRecoveryPhoneRoute(
    val initialPhone: String?,
    val initialCode: String?,
    val initialCountryFlag: Int?,
    val initialCountryISO: String?,
    val initialCountryId: String?,
)
