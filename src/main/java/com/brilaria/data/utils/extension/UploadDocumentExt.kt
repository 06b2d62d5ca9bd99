package com.brilaria.data.utils.extension

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.network.model.verification.UploadDocumentResponse
import com.brilaria.core.util.uri.UriWrapper
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The local document as the server entry with the given id.
 */
fun UploadDocument.mapToEntity(id: String): UploadDocumentResponse = UploadDocumentResponse(
    id = id,
    originalName = fileName,
    status = status,
    comment = comment,
    type = type.stringValue,
    isReverification = isReverification
)

/**
 * A file the server holds, as a remote document with no local content.
 */
fun UploadDocumentResponse.toModel(timeFormatter: DateTimeFormatter): UploadDocument = UploadDocument(
    uri = UriWrapper.EMPTY,
    fileName = originalName,
    type = DocumentType.fromOrDefault(type),
    status = status,
    isRemote = true,
    comment = comment ?: "",
    id = id,
    isReverification = isReverification ?: false,
    uploadedAt = checkedAt?.let { value -> LocalDateTime.parse(value, timeFormatter) }
)
