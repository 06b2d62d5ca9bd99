package com.brilaria.core.domain.verification.model.kyc

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument

/**
 * An additional document the KYC asks for, its review status and the files sent for it.
 */
data class KycDocuments(
    val type: DocumentType,
    val status: KycVerificationStatus,
    val files: List<UploadDocument>,
)
