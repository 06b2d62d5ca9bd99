package com.brilaria.core.domain.verification.model.address

import com.brilaria.core.domain.verification.model.VerificationStatusWrapper

/**
 * The user's address as one line, with the verification state of the proof of address.
 */
data class Address(
    val address: String,
    val verificationStatus: VerificationStatusWrapper,
)
