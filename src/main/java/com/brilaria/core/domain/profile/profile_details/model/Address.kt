package com.brilaria.core.domain.profile.profile_details.model

import com.brilaria.core.domain.verification.model.VerificationStatusWrapper

/**
 * The user's address with the state of its verification.
 */
data class Address(
    val address: String,
    val verificationStatus: VerificationStatusWrapper,
)
