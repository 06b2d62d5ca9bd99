/*
 * Confirms the uploaded documents for one verification type by passing the current locale and the
 * type to the repository. It then suspends until that reactive call completes, so an error from
 * the stream is thrown out of execute.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.verification.model.VerificationType
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class ConfirmDocumentsUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @LocaleQualifier private val locale: () -> String
) : UseCase<VerificationType, Unit>(dispatcher) {

    override suspend fun execute(parameters: VerificationType): Unit =
        uploadDocumentsRepository.confirmDocuments(locale(), parameters).await()
}
