/*
 * Observes one proof document's status and translates the repository's raw status strings into
 * VerificationStatus values. The flow is built inside the execute block of
 * AlwaysSuccessFlowUseCase, and the dispatcher is handed to that base class.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.verification.model.ProofDocument
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class ObserveAddressProofStatusUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val uploadDocumentsRepository: UploadDocumentsRepository
) : AlwaysSuccessFlowUseCase<VerificationStatus>(dispatcher) {
    operator fun invoke(docType: ProofDocument): Flow<VerificationStatus> = execute {
        uploadDocumentsRepository.status(docType)
            .onStart {
                // The empty string falls through to the else branch below, so collectors get IDLE
                // before the repository's first value.
                emit("")
            }
            .map {
                // "rejected" becomes ERROR, and any unlisted string, including null-free unknown
                // values, becomes IDLE.
                when (it) {
                    "verified" -> VerificationStatus.VERIFIED

                    "pending" -> VerificationStatus.PENDING

                    "rejected" -> VerificationStatus.ERROR

                    "reverification" -> VerificationStatus.REVERIFICATION

                    "uploaded" -> VerificationStatus.UPLOADED

                    else -> VerificationStatus.IDLE
                }
            }
    }
}
