/*
 * Turns the repository's Completable upload of one document type into a suspend call that runs on
 * the IO dispatcher. Success gives Result.Success(Unit), and a failure comes back as Result.Error
 * instead of being thrown.
 */
package com.brilaria.core.domain.verification.upload_document

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.domain.utils.result.runForResult
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

/**
 * Uploads the documents of a type that are still on the device.
 */
class UploadDocumentsUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Unlike RemoveDocumentUseCase, this takes the language from the caller, not from an injected
     * provider.
     */
    suspend operator fun invoke(
        documentType: DocumentType,
        userLanguage: String,
        verificationType: VerificationType,
    ): Result<Unit> = runForResult(dispatcher) {
        // userLanguage goes into the repository's locale parameter, and await suspends until the
        // upload completes or fails.
        uploadDocumentsRepository.upload(userLanguage, documentType, verificationType).await()
    }
}
