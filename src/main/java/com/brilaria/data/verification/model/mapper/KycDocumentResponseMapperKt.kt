package com.brilaria.data.verification.model.mapper

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.model.kyc.KycDocuments
import com.brilaria.core.domain.verification.model.kyc.KycVerificationStatus
import com.brilaria.core.network.model.verification.KycDocumentResponse
import com.brilaria.core.network.model.verification.KycUploadDocumentResponse
import com.brilaria.core.util.uri.UriWrapper
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

fun KycDocumentResponse.toModel(timeFormatter: DateTimeFormatter): KycDocuments {
    val status = KycVerificationStatus.fromOrDefault(status)
    val type = DocumentType.fromOrDefault(type, true)
    val files = files.map { it.toModel(timeFormatter) }
    return KycDocuments(
        type = type,
        status = status,
        files = files
    )
}

/**
 * Every mapped file has an empty URI wrapper and is always marked remote.
 */
private fun KycUploadDocumentResponse.toModel(timeFormatter: DateTimeFormatter): UploadDocument {
    return UploadDocument(
        uri = UriWrapper.EMPTY,
        fileName = name,
        type = DocumentType.fromOrDefault(type, true),
        status = status,
        isRemote = true,
        comment = comment ?: "",
        id = id,
        uploadedAt = try {
            // Without a check time, fall back to the creation date at midnight UTC
            LocalDateTime.parse(checkedAt ?: "${createdAt}T00:00:00+00:00", timeFormatter)
        } catch (e: Throwable) {
            // Any parse failure, including a malformed createdAt in the fallback, gives a null
            // uploadedAt instead of failing the whole document mapping.
            null
        }
    )
}
