/*
 * Pairs a document type with its verification status and a nullable rejection comment, with
 * data-class equality and copy.
 */
package com.brilaria.feature.profile.kyc.documents.model

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.VerificationStatus

data class KycDocumentItem(
    val status: VerificationStatus,
    val type: DocumentType,
    val rejectionComment: String?
)
