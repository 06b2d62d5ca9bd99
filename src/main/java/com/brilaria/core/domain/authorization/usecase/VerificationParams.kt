/*
 * Input for ValidateVerificationUseCase; only password and country must be given.
 */
package com.brilaria.core.domain.authorization.usecase

data class VerificationParams(
    val phone: String? = null,
    val email: String? = null,
    val password: String,
    val country: String,
    val affId: String? = null
)
