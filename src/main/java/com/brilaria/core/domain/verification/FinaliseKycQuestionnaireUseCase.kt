/*
 * Finalises the KYC questionnaire with a single repository call on the IO dispatcher.
 */
package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.kyc.repository.KycRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class FinaliseKycQuestionnaireUseCase @Inject constructor(
    private val kycRepository: KycRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        // The value returned by finaliseKyc is ignored, and execute yields Unit.
        kycRepository.finaliseKyc()
    }
}
