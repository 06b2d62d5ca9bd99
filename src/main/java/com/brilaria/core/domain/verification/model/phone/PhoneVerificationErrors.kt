package com.brilaria.core.domain.verification.model.phone

/**
 * Errors the server returned for a phone verification request.
 */
data class PhoneVerificationErrors(
    val code: Int,
    val message: String?,
    val phone: List<String>?,
)
