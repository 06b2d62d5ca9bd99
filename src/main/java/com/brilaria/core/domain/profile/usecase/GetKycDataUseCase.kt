/*
 * Fetches the KYC questionnaire data for a locale in two steps. First it awaits the TraderRoom
 * token of the session; then it passes that token, together with the locale, to KycService. Both
 * steps run inside runForResult on the IO dispatcher, and the data itself may be null.
 */
package com.brilaria.core.domain.profile.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.utils.result.Result
import com.brilaria.core.domain.utils.result.runForResult
import com.brilaria.core.domain.verification.model.kyc.KycDataModel
import com.brilaria.core.domain.verification.repository.KycService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

/**
 * The KYC questionnaire of the session's user in the given locale, or null when he has none.
 */
class GetKycDataUseCase @Inject constructor(
    private val kycService: KycService,
    private val sessionRepository: SessionRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(locale: String): Result<KycDataModel?> = runForResult(dispatcher) {
        // await bridges the RxJava Single into the coroutine; if the Single fails, its error is
        // thrown here and getKycData is never called.
        val token = sessionRepository.getTraderRoomToken().await().token
        kycService.getKycData(locale, token)
    }
}
