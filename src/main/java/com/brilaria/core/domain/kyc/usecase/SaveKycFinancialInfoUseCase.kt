/*
 * Runs the save of the KYC financial information steps as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.kyc.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.kyc.model.KycFinancialInfo
import com.brilaria.core.domain.kyc.repository.KycRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Saves the financial information steps of the KYC questionnaire.
 */
class SaveKycFinancialInfoUseCase @Inject constructor(
    private val kycRepository: KycRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<KycFinancialInfo, Unit>(dispatcher) {

    /**
     * Forwards the answers unchanged to saveFinancialInfo; this class adds no validation, so any
     * failure comes from the repository call.
     */
    override suspend fun execute(parameters: KycFinancialInfo) = kycRepository.saveFinancialInfo(parameters)
}
