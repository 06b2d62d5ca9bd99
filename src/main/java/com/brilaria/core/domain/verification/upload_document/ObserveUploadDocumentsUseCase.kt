/*
 * Narrows the repository's multi-type ofType query to one document type and returns its Flow
 * unchanged. The use case adds no filtering, mapping or dispatcher of its own.
 */
package com.brilaria.core.domain.verification.upload_document

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The documents of one type, local and uploaded, as they change.
 */
class ObserveUploadDocumentsUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
) {
    /**
     * Passes a single type to the vararg parameter; to observe several types in one list, the
     * repository's ofType can be called directly.
     */
    operator fun invoke(documentType: DocumentType): Flow<List<UploadDocument>> =
        uploadDocumentsRepository.ofType(documentType)
}
