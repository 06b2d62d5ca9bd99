package com.brilaria.core.domain.kyc.model

/**
 * The user's confirmation of the KYC answers, signed with his full name.
 */
data class KycSign(
    val confirm: Boolean,
    val fullName: String,
)
