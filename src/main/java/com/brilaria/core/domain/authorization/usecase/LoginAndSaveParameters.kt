/*
 * Holds the inputs for a login or registration: credentials, locale, contact fields and a
 * fingerprint flag, whose var fields can be changed after construction.
 */
package com.brilaria.core.domain.authorization.usecase

data class LoginAndSaveParameters(
    val method: Int,
    val isRegistration: Boolean,
    val locale: String,
    val username: String,
    val password: String,
    var countryCode: String?,
    var phone: String?,
    var email: String?,
    var useFingerprint: Boolean,
    var countryIso: String? = null,
    val countryId: String? = null
)
