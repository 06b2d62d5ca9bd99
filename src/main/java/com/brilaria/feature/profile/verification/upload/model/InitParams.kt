/*
 * Bundles a document type, an example flag and a verification type into one value compared by all
 * three fields.
 */
package com.brilaria.feature.profile.verification.upload.model

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.VerificationType

internal data class InitParams(
    val documentType: DocumentType,
    val isExample: Boolean,
    val verificationType : VerificationType,
    )
