package com.brilaria.core.domain.verification.model

/**
 * A verification status and whether the user has to verify (again).
 */
data class VerificationStatusWrapper(
    val verificationStatus: VerificationStatus = VerificationStatus.IDLE,
    val needToBeVerified: Boolean = false,
)
