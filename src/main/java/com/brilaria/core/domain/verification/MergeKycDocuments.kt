/*
 * Gives each KYC entry the uploaded files of its type. For example, files A,B,A and entries A,C
 * leave A with two files, C with none, and B dropped.
 */
package com.brilaria.core.domain.verification

import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.kyc.KycDocuments

internal fun mergeKycDocuments(
    files: List<UploadDocument>,
    kyc: List<KycDocuments>
): List<KycDocuments> =
    kyc.map { doc ->
        doc.copy(files = files.filter { it.type == doc.type })
    }
