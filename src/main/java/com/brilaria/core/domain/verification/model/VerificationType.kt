package com.brilaria.core.domain.verification.model

/**
 * Which flow documents are uploaded for: the identity/address verification or the KYC.
 */
enum class VerificationType {
    VERIFICATION,
    KYC,
}
