/*
 * Runs the save of the KYC trading experience step as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.kyc.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.kyc.model.KycTradingExperience
import com.brilaria.core.domain.kyc.repository.KycRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Saves the trading experience step of the KYC questionnaire.
 */
class SaveKycTradingExperienceUseCase @Inject constructor(
    private val kycRepository: KycRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<KycTradingExperience, Unit>(dispatcher) {

    /**
     * Forwards the answers unchanged to saveTradingExperience; this class adds no validation, so
     * any failure comes from the repository call.
     */
    override suspend fun execute(parameters: KycTradingExperience) = kycRepository.saveTradingExperience(parameters)
}
