package com.brilaria.core.domain.profile.profile_details.model

import com.brilaria.core.domain.verification.model.VerificationStatusWrapper

/**
 * The user's phone with the state of its verification.
 */
data class Phone(
    val phone: String,
    val verificationStatus: VerificationStatusWrapper,
)
