/*
 * Bridges the repository's RxJava Single into a suspend call. The call runs inside runForResult on
 * the IO dispatcher, and an exception comes back as Result.Error instead of being thrown.
 */
package com.brilaria.core.domain.verification.upload_document

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.domain.utils.result.runForResult
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

/**
 * Loads the user's verification documents from the server in the given locale.
 */
class FetchDocumentsUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(locale: String): Result<List<UploadDocument>> = runForResult(dispatcher) {
        // await suspends until the Single emits, and an error signal is thrown here and then
        // wrapped by runForResult.
        uploadDocumentsRepository.fetchDocuments(locale).await()
    }
}
