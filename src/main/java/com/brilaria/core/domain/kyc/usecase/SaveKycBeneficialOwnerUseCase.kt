/*
 * Runs the save of the KYC beneficial owner step as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.kyc.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.kyc.model.KycBeneficialOwner
import com.brilaria.core.domain.kyc.repository.KycRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Saves the beneficial owner step of the KYC questionnaire.
 */
class SaveKycBeneficialOwnerUseCase @Inject constructor(
    private val kycRepository: KycRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<KycBeneficialOwner, Unit>(dispatcher) {

    /**
     * Forwards the answer unchanged to saveBeneficialOwner; this class adds no validation, so any
     * failure comes from the repository call.
     */
    override suspend fun execute(parameters: KycBeneficialOwner) = kycRepository.saveBeneficialOwner(parameters)
}
