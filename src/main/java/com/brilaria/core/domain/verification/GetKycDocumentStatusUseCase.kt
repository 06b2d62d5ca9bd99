/*
 * Turns the repository's stream of KYC document data into a stream of combined verification
 * statuses. The injected dispatcher is handed to the FlowUseCase base class.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.FlowUseCase
import com.brilaria.core.domain.verification.model.kyc.KycDocuments
import com.brilaria.core.domain.verification.model.kyc.KycVerificationStatus
import com.brilaria.core.domain.verification.model.kyc.resolveCombinedStatus
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetKycDocumentStatusUseCase @Inject constructor(
    private val uploadDocumentsRepository: UploadDocumentsRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : FlowUseCase<KycVerificationStatus>(dispatcher) {
    operator fun invoke(): Flow<KycVerificationStatus> {
        // Each KycDocuments value the repository emits is reduced by resolveCombinedStatus to one
        // KycVerificationStatus, so the output emits once per repository emission.
        return uploadDocumentsRepository.getKycAdditionalDocuments().map { it.resolveCombinedStatus() }
    }
}
