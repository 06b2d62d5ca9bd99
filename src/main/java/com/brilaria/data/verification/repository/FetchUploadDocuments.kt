package com.brilaria.data.verification.repository

import com.brilaria.core.domain.session.model.TokenInfo
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.network.toBearer
import com.brilaria.core.util.uri.UriWrapper

import org.threeten.bp.LocalDateTime

//----------------------------------------------------------------------------------------------------------------------

internal suspend fun fetchUploadDocuments(
    impl: UploadDocumentsRepositoryImpl,
    token: TokenInfo.TraderRoom,
    locale: String
): List<UploadDocument> {
    // with(impl) supplies rest and timeFormatter, which are members of the repository.
    return with(impl) {
        // Each server file becomes a remote document with no local content. A missing comment
        // becomes an empty one, and a missing reverification flag becomes false. A checkedAt
        // that doesn't match timeFormatter throws and fails the whole list.
        rest.documents(
            token = token.token.toBearer(),
            locale = locale
        ).map { fileModel ->
            UploadDocument(
                uri = UriWrapper.EMPTY,
                fileName = fileModel.originalName,
                type = DocumentType.fromOrDefault(fileModel.type),
                status = fileModel.status,
                isRemote = true,
                comment = fileModel.comment ?: "",
                id = fileModel.id,
                isReverification = fileModel.isReverification ?: false,
                uploadedAt = fileModel.checkedAt?.let { value ->
                    LocalDateTime.parse(value, timeFormatter)
                }
            )
        }
    }
}

//----------------------------------------------------------------------------------------------------------------------
