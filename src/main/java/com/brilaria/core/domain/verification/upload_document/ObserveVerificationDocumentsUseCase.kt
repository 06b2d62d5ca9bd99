/*
 * Passes the repository's Flow of verification-flow documents straight through, with no filtering,
 * mapping or dispatcher of its own.
 */
package com.brilaria.core.domain.verification.upload_document

import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * All documents of the verification flow as they change.
 */
class ObserveVerificationDocumentsUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
) {
    operator fun invoke(): Flow<List<UploadDocument>> = uploadDocumentsRepository.getVerificationDocuments()
}
