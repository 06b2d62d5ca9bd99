/*
 * Decides whether SMS registration is offered for a country of residence by looking it up in the
 * remote-config availability list.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.remote_config.FireBaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class IsCountryForSmsRegistrationAvailableUseCase @Inject constructor(
    private val remoteConfig: FireBaseRemoteConfig,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<String, Boolean>(dispatcher) {
    override suspend fun execute(parameters: String): Boolean {
        // Both the input and each listed country are trimmed and lowercased before comparing, so "
        // Spain" matches an entry "spain".
        val residenceCountry = parameters.trim().lowercase()
        val availability = remoteConfig.registrationAvailability
        // Falls back to the catch-all entry when the country is not listed
        val registrationAvailability =
            availability.find { it.country.trim().lowercase() == residenceCountry }
                ?: availability
                    .find { it.country.trim().lowercase() == "world (all other)" }
        // If neither the country nor the catch-all entry is listed, SMS registration is treated as
        // available.
        return registrationAvailability?.isSmsAvailable ?: true
    }
}
