/*
 * Turns the repository's Completable removal into a suspend call that runs on the IO dispatcher.
 * It returns Result.Success(Unit) when the Completable completes, and Result.Error when it fails.
 */
package com.brilaria.core.domain.verification.upload_document

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.domain.utils.result.runForResult
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

/**
 * Removes a document, on the server when it was uploaded.
 */
class RemoveDocumentUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @LocaleQualifier private val locale: () -> String,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The locale is read from the injected provider on each call, so a changed language applies
     * from the next removal on.
     */
    suspend operator fun invoke(id: String, verificationType: VerificationType): Result<Unit> = runForResult(dispatcher) {
        // await suspends until the Completable completes, and its error is thrown here for
        // runForResult to wrap.
        uploadDocumentsRepository.remove(locale(), id, verificationType).await()
    }
}
