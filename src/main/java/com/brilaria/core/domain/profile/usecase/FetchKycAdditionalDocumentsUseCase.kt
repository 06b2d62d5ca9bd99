/*
 * Loads the list of extra KYC documents for a locale from UploadDocumentsRepository. It returns
 * the list inside a Result built by runForResult on the injected IO dispatcher.
 */
package com.brilaria.core.domain.profile.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.domain.utils.result.runForResult
import com.brilaria.core.domain.verification.model.kyc.KycDocuments
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads the additional documents the KYC asks for, in the given locale.
 */
class FetchKycAdditionalDocumentsUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The locale string goes to the repository unchanged.
     */
    suspend operator fun invoke(locale: String): Result<List<KycDocuments>> = runForResult(dispatcher) {
        uploadDocumentsRepository.fetchKycAdditionalDocuments(locale)
    }
}
