/*
 * Asks the auth repository for the jurisdiction that matches a locale, a country code and an
 * optional affid. It waits on the Single with await and returns only the jurisdiction string from
 * the result. An error from the Single is thrown to the caller.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.authorization.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class GetJurisdictionCodeUseCase @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepository,
) : UseCase<JurisdictionParams, String>(
    coroutineDispatcher = dispatcher,
) {
    override suspend fun execute(parameters: JurisdictionParams): String {
        return authRepository.getJurisdictionCode(
            locale = parameters.locale,
            countryCode = parameters.countryCode,
            affid = parameters.affid,
        ).await().jurisdiction
    }
}
