/*
 * Turns configured country models into country-picker rows that carry a flag, an ISO code and a
 * dialing prefix, keeping only countries that match a region supported by libphonenumber. The
 * public method converts each CountryModel to a Country. A cold flow then builds three parallel
 * lists indexed by supported region: ISO code, calling code and flag resource. It emits one list
 * in which each country is looked up by its uppercased code. The lookup runs again on every
 * collection.
 */
package com.brilaria.core.domain.country.formatter

import com.brilaria.core.domain.config.model.country.CountryModel
import com.brilaria.core.domain.country.model.CountryFlagResFactory
import com.brilaria.core.domain.country.model.CountryPhoneCode
import com.brilaria.core.domain.country.model.CountryWithFlagListItem
import com.brilaria.core.domain.verification.model.address.Country
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountryFormatter @Inject constructor(
    private val phoneNumberUtil: PhoneNumberUtil
) {

    companion object {

        /**
         * Value that indexOf returns when a code is not among the supported regions.
         */
        const val INVALID_INDEX = -1
    }

    fun toCountriesWithFlagsMap(countries: List<CountryModel>): Flow<List<CountryWithFlagListItem>> =
        mapToCountriesWithFlags(countries.map { it.toCountry() })

    private fun mapToCountriesWithFlags(countries: List<Country>): Flow<List<CountryWithFlagListItem>> = flow {
        // all countries
        val countryCodesISO = phoneNumberUtil.supportedRegions.toList()

        // all countries call prefix
        val countryCodesCall = countryCodesISO.map { phoneNumberUtil.getCountryCodeForRegion(it).toString() }

        println(countryCodesISO.toString())

        // flag drawable resource for each region code, stored at the same index
        val countryFlag = countryCodesISO.map { CountryFlagResFactory.create(it) }

        emit(
            countries.mapNotNull { country ->
                country.code?.uppercase().let { code ->
                    val index = countryCodesISO.indexOf(code)
                    // For code "th", uppercasing gives "TH", and its index points to the same slot
                    // in all three lists, yielding call "66" shown as "+66".
                    if (index != INVALID_INDEX) {
                        CountryWithFlagListItem(
                            iso = countryCodesISO[index],
                            name = country.name,
                            flagRes = countryFlag[index],
                            call = CountryPhoneCode(
                                countryCodesCall[index],
                                "+" + countryCodesCall[index]
                            ),
                            countryId = country.id
                        )
                    } else {
                        // mapNotNull drops this entry, so the emitted list can be shorter than the
                        // input; a null country code also ends here, since indexOf(null) finds
                        // nothing.
                        null
                    }
                }
            }
        )
    }

    /**
     * The id becomes a String so it can serve as countryId on the list item.
     */
    private fun CountryModel.toCountry() =
        Country(
            id.toString(),
            name,
            code
        )
}
