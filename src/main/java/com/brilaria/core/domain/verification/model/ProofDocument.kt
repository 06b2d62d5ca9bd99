package com.brilaria.core.domain.verification.model

/**
 * What a group of documents proves.
 */
enum class ProofDocument {
    PROOF_OF_ID,
    PROOF_OF_ADDRESS,
    PROOF_OF_KYC,
}
