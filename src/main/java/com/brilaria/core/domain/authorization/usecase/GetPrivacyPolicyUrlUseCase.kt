/*
 * Resolves the privacy policy link for the current locale from the JSON object of URLs returned by
 * the API config provider, falling back to the entry keyed "default".
 */
package com.brilaria.core.domain.authorization.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.config.service.ApiConfigProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class GetPrivacyPolicyUrlUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val apiConfigProvider: ApiConfigProvider,
    @LocaleQualifier
    private val locale: () -> String,
) : UseCase<Unit, String>(dispatcher) {
    override suspend fun execute(parameters: Unit): String {
        val privacyPolicyUrls = JSONObject(apiConfigProvider.getPrivacyPolicyUrls())
        return with(privacyPolicyUrls) {
            // optString gives an empty string for a missing key, so a locale that is absent or
            // mapped to an empty value falls back to the default entry, and the result is empty if
            // that is missing too.
            optString(locale()).ifEmpty { optString(DEFAULT_URL) }
        }
    }

    private companion object {
        private const val DEFAULT_URL = "default"
    }
}
