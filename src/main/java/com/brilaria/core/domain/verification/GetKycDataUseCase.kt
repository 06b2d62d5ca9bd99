package com.brilaria.core.domain.verification

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.kyc.repository.KycRepository
import com.brilaria.core.domain.verification.model.kyc.KycDataModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The KYC questionnaire as saved so far, or null when the user has none.
 */
class GetKycDataUseCase @Inject constructor(
    private val kycRepository: KycRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Unit, KycDataModel?>(dispatcher) {

    override suspend fun execute(parameters: Unit): KycDataModel? = kycRepository.getKycData()
}
