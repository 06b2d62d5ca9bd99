package com.brilaria.core.domain.verification.upload_document

import com.brilaria.core.domain.verification.model.UploadIdErrors
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * For each identity document type, whether its documents were all rejected.
 */
class ObserveUploadIdErrorStateUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
) {
    operator fun invoke(): Flow<UploadIdErrors> = uploadDocumentsRepository.observeErrorBadge()
}
