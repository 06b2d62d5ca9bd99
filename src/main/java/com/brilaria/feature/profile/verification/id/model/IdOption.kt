package com.brilaria.feature.profile.verification.id.model

import com.brilaria.core.domain.verification.model.DocumentType

/**
 * Represents an ID option for selection in the UI.
 *
 * @param docType The document type associated with this ID option
 * @param hasError Whether this option should show an error state
 */
data class IdOption(
    val docType: DocumentType,
    val hasError: Boolean
)
