/*
 * Resolves a CountryCode from the configured country list, falling back to CountryCode.default()
 * whenever no entry matches. It can match on the device's detected ISO code, or on a
 * caller-supplied id compared against either the calling code or the country id. execute first
 * runs the repository's countries through the formatter and awaits a single emitted list, then
 * branches on the Params variant. Every matched list item is converted through toCountryCode.
 */
package com.brilaria.core.domain.country.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.config.repository.ConfigRepository
import com.brilaria.core.domain.country.formatter.CountryFormatter
import com.brilaria.core.domain.country.model.CountryCode
import com.brilaria.core.domain.country.model.CountryWithFlagListItem
import com.brilaria.core.util.CountryIsoCodeUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetDetectedOrDefaultCountryUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val configRepository: ConfigRepository,
    private val countryFormatter: CountryFormatter,
    private val countryIsoCodeUtil: CountryIsoCodeUtil,
) : UseCase<Params, CountryCode>(dispatcher) {
    override suspend fun execute(parameters: Params): CountryCode {
        // first() suspends until the formatter's flow emits and uses only that first list; later
        // emissions are ignored.
        val countries = countryFormatter.toCountriesWithFlagsMap(
            configRepository.getCountries(),
        ).first()

        return when (parameters) {
            Params.WithDeviceLocation -> {
                val countryIsoCode = countryIsoCodeUtil.getCountryIsoCode()

                // With no detected ISO code, the list is not searched and the default is returned
                // directly.
                if (countryIsoCode != null) {
                    countries.firstOrNull {
                        // Case is ignored, so a detected "us" still matches an item whose iso is
                        // "US".
                        it.iso.equals(countryIsoCode, ignoreCase = true)
                    }?.toCountryCode() ?: CountryCode.default()

                } else {
                    CountryCode.default()
                }
            }

            is Params.WithCountryData -> {
                if (parameters.isPinCountry) {
                    countries.firstOrNull {
                        // In pin mode the supplied countryId is compared with the formatted
                        // calling code, so items whose call is null never match.
                        it.call?.formatted == parameters.countryId
                    }?.toCountryCode() ?: CountryCode.default()
                } else {
                    countries.firstOrNull {
                        it.countryId == parameters.countryId
                    }?.toCountryCode() ?: CountryCode.default()
                }
            }
        }
    }

    /**
     * A missing call becomes the text "null" in code, because toString() on null yields that.
     */
    private fun CountryWithFlagListItem.toCountryCode() =
        CountryCode(
            name = name,
            iso = iso,
            flagRes = flagRes,
            code = call?.formatted.toString(),
            countryId = countryId,
        )
}
