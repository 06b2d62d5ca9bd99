package com.brilaria.core.domain.verification.model

import com.brilaria.core.util.uri.UriWrapper
import org.threeten.bp.LocalDateTime

/**
 * A document file, picked on the device ([isRemote] false) or known to the server.
 * [status] is the server's status ("" while not uploaded); [comment] is the reviewer's.
 */
data class UploadDocument(
    val uri: UriWrapper,
    val thumbnailUri: UriWrapper? = null,
    val fileName: String,
    val type: DocumentType,
    val status: String,
    val isRemote: Boolean,
    val comment: String,
    val id: String,
    val uploadedAt: LocalDateTime?,
    val isReverification: Boolean? = null,
)
