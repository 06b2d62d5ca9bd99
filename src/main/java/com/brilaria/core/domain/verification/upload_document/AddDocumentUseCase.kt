/*
 * Converts an Android Uri to the app's UriWrapper and hands the file to the repository's add. The
 * thumbnail is passed through as it is. The use case has no dispatcher and is a plain synchronous
 * call.
 */
package com.brilaria.core.domain.verification.upload_document

import android.net.Uri
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import com.brilaria.core.util.uri.UriConverter
import com.brilaria.core.util.uri.UriWrapper
import javax.inject.Inject

/**
 * Adds a file picked on the device to the documents waiting for upload.
 */
class AddDocumentUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
) {
    /**
     * The argument order differs from the repository's add, which takes verificationType first, so
     * the forwarding reorders them.
     */
    operator fun invoke(
        documentType: DocumentType,
        uri: Uri,
        fileName: String,
        thumbnailUri: UriWrapper?,
        verificationType: VerificationType,
    ) = uploadDocumentsRepository.add(verificationType, UriConverter.toUriWrapper(uri), thumbnailUri, fileName, documentType)
}
