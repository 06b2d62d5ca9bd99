/*
 * Chooses the identity verification provider. SumSub is chosen only when remote config enables it
 * globally and also for the user's country of residence; otherwise the default provider is used.
 * Country names are compared after trimming and lowercasing, with the world entry as the fallback.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.remote_config.FireBaseRemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetCurrentAccountVerificationProviderUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    private val sessionRepository: SessionRepository,
) : UseCase<Unit, AccountVerificationProvider>(dispatcher) {

    override suspend fun execute(parameters: Unit): AccountVerificationProvider {
        val isSumSubEnabled = fireBaseRemoteConfig.getIsSumSubKycVerificationEnabled()
        // A missing country becomes an empty string, so it matches only a listed entry whose
        // trimmed name is empty, and otherwise falls through to the world entry.
        val country = sessionRepository.getUserCountryOfResidence()?.name
            ?.trim()
            ?.lowercase()
            .orEmpty()
        val sumSubEnabledByCountry = fireBaseRemoteConfig.sumSubVerificationEnabledByCountries
        // Falls back to the "world (all other)" entry when the residence country is not listed
        val isEnabledInCountry = sumSubEnabledByCountry
            .find { it.country.trim().lowercase() == country }
            ?.isSumSubAvailable
            ?: sumSubEnabledByCountry
                .find { it.country.trim().lowercase() == "world (all other)" }
                ?.isSumSubAvailable
            ?: false
        // Example: the global flag is on, the country is not listed and the world entry is false,
        // which gives DEFAULT. With no world entry at all the result is also false.
        val isSumSubAvailable = isSumSubEnabled && isEnabledInCountry
        return when {
            isSumSubAvailable -> AccountVerificationProvider.SUMSUB
            else -> AccountVerificationProvider.DEFAULT
        }
    }
}
