package com.brilaria.core.domain.profile.profile_details.model

import com.brilaria.core.domain.verification.model.VerificationStatusWrapper

/**
 * The user's email with the state of its verification.
 */
data class Email(
    val email: String,
    val verificationStatus: VerificationStatusWrapper,
)
