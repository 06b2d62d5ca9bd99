/*
 * Runs the save of the KYC professional status step as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.kyc.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.kyc.model.KycProfessionalStatus
import com.brilaria.core.domain.kyc.repository.KycRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Saves the professional status step of the KYC questionnaire.
 */
class SaveKycProfessionalStatusUseCase @Inject constructor(
    private val kycRepository: KycRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<KycProfessionalStatus, Unit>(dispatcher) {

    /**
     * Forwards the answers unchanged to saveProfessionalStatus; this class adds no validation, so
     * any failure comes from the repository call.
     */
    override suspend fun execute(parameters: KycProfessionalStatus) = kycRepository.saveProfessionalStatus(parameters)
}
