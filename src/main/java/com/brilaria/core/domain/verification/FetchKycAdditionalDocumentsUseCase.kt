/*
 * Returns the additional KYC document entries for the current locale and runs the request on the
 * injected IO dispatcher.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.verification.model.kyc.KycDocuments
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class FetchKycAdditionalDocumentsUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    @LocaleQualifier private val locale: () -> String
) : UseCase<Unit, List<KycDocuments>>(dispatcher) {

    /**
     * There is no await here because the repository returns the list directly rather than as a
     * reactive stream.
     */
    override suspend fun execute(parameters: Unit): List<KycDocuments> =
        uploadDocumentsRepository.fetchKycAdditionalDocuments(locale())
}
