/*
 * Mutable sign-in input: an integer method, optional contact and password fields, a fingerprint
 * flag, and optional country details.
 */
package com.brilaria.core.domain.authorization.model

data class AuthData(
    var method: Int,
    var countryCode: String?,
    var phone: String?,
    var email: String?,
    var password: String?,
    var useFingerprint: Boolean,
    var countryIso: String? = null,
    var countryId: String? = null,
)
