/*
 * Looks up the popular account creation type for a key in a JSON object held in remote config.
 */
package com.brilaria.core.domain.account.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.remote_config.FireBaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

class GetAccountCreationPopularType @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig
) : UseCase<String?, String>(dispatcher) {

    override suspend fun execute(parameters: String?): String {
        val type = fireBaseRemoteConfig.popularAccountCreationType

        // The config value must decode as a flat string-to-string JSON object; a null parameter
        // looks up "default", and a missing key makes getValue throw.
        return Json.decodeFromString<Map<String, String>>(type).getValue(parameters ?: "default")

    }

}
