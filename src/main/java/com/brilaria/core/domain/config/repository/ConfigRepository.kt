/*
 * Suspend calls for remote config data: countries, country descriptions, support lines and
 * per-jurisdiction company texts. The shown config use cases call it through the UseCase base,
 * which is given the IO dispatcher.
 */
package com.brilaria.core.domain.config.repository

import com.brilaria.core.domain.config.model.call_us.CallUsModel
import com.brilaria.core.domain.config.model.country.CountryDescriptionModel
import com.brilaria.core.domain.config.model.country.CountryModel
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCompanyInfoModel

interface ConfigRepository {
    suspend fun getCountries(): List<CountryModel>

    suspend fun getCountriesDescriptions(): List<CountryDescriptionModel>

    /**
     * The result carries a suggested line for the user's language apart from the full list.
     */
    suspend fun getCallUsConfig(): CallUsModel

    suspend fun getJurisdictionInfo(): List<JurisdictionCompanyInfoModel>

}
