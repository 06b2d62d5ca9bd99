/*
 * Loads the document list and then the user profile, one after the other, inside a single
 * runForResult block on the injected dispatcher. The documents response is awaited only for its
 * completion or its error; its value is discarded.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.common.fold
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.domain.utils.result.runForResult
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class FetchDocumentsAndUserUseCase @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    private val fetchUserUseCase: FetchUserUseCase,
    @LocaleQualifier private val locale: () -> String
) : UseCase<Unit, Result<Unit>>(dispatcher) {

    //Fetches documents and then the user.
    override suspend fun execute(parameters: Unit): Result<Unit> = runForResult(dispatcher) {
        uploadDocumentsRepository.fetchDocuments(locale())
            .await()
        // This runs only after the documents request has completed. A failed user fetch fails the
        // whole result.
        fetchUserUseCase(Unit).fold(
            onError = { e, _ -> throw e },
            onSuccess = { if (it is Result.Error) throw it.throwable },
        )
    }
}
