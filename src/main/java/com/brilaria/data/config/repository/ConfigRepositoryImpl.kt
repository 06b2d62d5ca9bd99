/*
 * Builds configuration models from two sources. Country lists come from the network client and are
 * requested in the current locale. Call-us and jurisdiction data are JSON strings from remote
 * config, decoded with kotlinx.serialization, so malformed JSON throws. The locale lambda is
 * called on each use, so a locale change takes effect on the next call without rebuilding the
 * repository. Each of the two country methods makes its own network request.
 */
package com.brilaria.data.config.repository

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.config.model.call_us.CallUsModel
import com.brilaria.core.domain.config.model.call_us.toModel
import com.brilaria.core.domain.config.model.country.CountryDescriptionModel
import com.brilaria.core.domain.config.model.country.CountryModel
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCompanyInfoEntity
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCompanyInfoModel
import com.brilaria.core.domain.config.model.jurisdiction_info.toJurisdictionCompanyInfoModel
import com.brilaria.core.domain.config.repository.ConfigRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.util.extension.toLegalIso
import com.brilaria.data.config.model.ConfigEntity
import com.brilaria.data.utils.extension.toDescriptionModel
import com.brilaria.data.utils.extension.toModel
import com.brilaria.remote_config.FireBaseRemoteConfig
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Repository for configuration data
 */
class ConfigRepositoryImpl(
    private val forexClient: ForexNetworkClient,
    private val fireBaseRemoteConfig: FireBaseRemoteConfig,
    @LocaleQualifier private val locale: () -> String
) : ConfigRepository {

    /**
     * Get country list
     *
     * @return  a [List<CountryModel>]
     */
    override suspend fun getCountries(): List<CountryModel> =
        forexClient.getCountries(locale())
            .map { it.toModel() }

    /**
     * Get country description list
     *
     * @return  a [List<CountryDescriptionModel>]
     */
    override suspend fun getCountriesDescriptions(): List<CountryDescriptionModel> =
        forexClient.getCountries(locale())
            .map { it.toDescriptionModel() }

    /**
     * Get call us config
     *
     * @return  a [CallUsModel]
     */
    override suspend fun getCallUsConfig(): CallUsModel =
        with(Json.decodeFromString<ConfigEntity>(fireBaseRemoteConfig.getCallUsConfig()).items) {
            // Every item is mapped with the locale before one is picked as the main contact. For
            // example, if locale().toLegalIso() gives "de", a "de" item is chosen when one exists,
            // otherwise the "en" item is chosen, with case ignored in both checks. If neither
            // exists, first throws NoSuchElementException.
            map { it.toModel(locale()) }
                .let { items ->
                    // Prefer the item for the current locale, fall back to English
                    val call = items.firstOrNull { it.lang.equals(locale().toLegalIso(), true) }
                        ?: items.first { it.lang.equals("en", true) }
                    // The chosen item is removed from the remaining list by equality, and minus
                    // drops only its first occurrence.
                    CallUsModel(call, items - call)
                }
        }

    /**
     * Get jurisdiction info
     *
     * @return  a [List<JurisdictionCompanyInfoModel>]
     */
    override suspend fun getJurisdictionInfo(): List<JurisdictionCompanyInfoModel> =
        Json.decodeFromString<Map<String, String>>(fireBaseRemoteConfig.jurisdictionsCompanyInfo)
            .map { JurisdictionCompanyInfoEntity(it.key, it.value).toJurisdictionCompanyInfoModel() }
}
