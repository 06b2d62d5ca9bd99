/*
 * Picks a terms and conditions link from a JSON object of URLs keyed by language, where the isBvi
 * flag is passed to the provider when the object is requested.
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.config.service.ApiConfigProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class GetTermsAndConditionsUrlUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val apiConfigProvider: ApiConfigProvider
) : UseCase<GetTermsAndConditionsUrlUseCase.TermsAndConditionsParams, String>(dispatcher) {
    override suspend fun execute(parameters: TermsAndConditionsParams): String {
        val termsAndConditionsUrls = JSONObject(
            apiConfigProvider.getTermsAndConditionsUrls(parameters.isBvi),
        )
        return with(termsAndConditionsUrls) {
            // A language with no entry or an empty entry falls back to the "default" key; if
            // neither key has a value, optString yields an empty string, which is returned as is.
            optString(parameters.systemLanguage).ifEmpty { optString(DEFAULT_URL) }
        }
    }

    private companion object {
        private const val DEFAULT_URL = "default"
    }

    /**
     * systemLanguage is used directly as the JSON key without trimming or case changes, so it must
     * match the keys exactly.
     */
    data class TermsAndConditionsParams(val isBvi: Boolean, val systemLanguage: String)
}
