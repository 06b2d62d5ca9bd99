/*
 * Runs the KYC signing as a UseCase given the IO dispatcher.
 */
package com.brilaria.core.domain.kyc.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.kyc.model.KycSign
import com.brilaria.core.domain.kyc.repository.KycRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Signs the KYC questionnaire with the user's confirmation.
 */
class SignKycUseCase @Inject constructor(
    private val kycRepository: KycRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<KycSign, Unit>(dispatcher) {

    /**
     * Passes the confirmation and full name unchanged to signKyc; any failure comes from the
     * repository call.
     */
    override suspend fun execute(parameters: KycSign) = kycRepository.signKyc(parameters)
}
