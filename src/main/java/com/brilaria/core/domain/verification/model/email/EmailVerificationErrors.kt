package com.brilaria.core.domain.verification.model.email

/**
 * Errors the server returned for an e-mail verification request.
 */
data class EmailVerificationErrors(
    val code: Int,
    val message: String?,
    val email: List<String>?,
)
