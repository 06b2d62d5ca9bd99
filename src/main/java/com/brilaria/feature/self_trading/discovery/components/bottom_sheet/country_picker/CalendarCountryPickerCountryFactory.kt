/*
 * Builds the fixed per-region catalogue of CalendarCountryPickerCountry entries that the picker
 * shows, with one method each for Europe, Asia, the Americas, Oceania and Africa. Every entry
 * returned by one call shares the selected flag passed in, so a region starts out all on or all
 * off and single entries are flipped later with reselect. Each call makes a new list of new data
 * objects, yet equal inputs yield equal lists because the entries are data classes.
 * CalendarCountryPickerFilter's secondary constructor joins all five lists, in the order Europe,
 * Asia, Americas, Oceania, Africa, to form its 37-entry full selection.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import com.brilaria.designsystem.R

/**
 * Holds no state, so any instance returns the same lists and callers may create one on the spot,
 * as the filter constructor does. Name keys are stored raw and are only turned into text by
 * getName through stringResource inside composition.
 */
class CalendarCountryPickerCountryFactory {

    /**
     * Returns a list of European countries for the country picker.
     *
     * @param selected A boolean indicating whether the countries are selected or not.
     * @return A list of CalendarCountryPickerCountry objects representing European countries.
     */
    fun europe(selected: Boolean) : List<CalendarCountryPickerCountry> {
        // Returns 21 entries ordered by name key, not by country code, so France (FR) comes before
        // Germany (DE). The European Union entry uses code "EA" with the ic_flag_eu drawable, so
        // code lookups must use "EA" rather than a value taken from the flag name. For example,
        // europe(true) yields 21 selected entries, and calling reselect on Austria gives a copy
        // with selected false while the other 20 stay true.
        return listOf(
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_austria",
                countryCode = "AT",
                flagRes = R.drawable.ic_flag_at,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_belgium",
                countryCode = "BE",
                flagRes = R.drawable.ic_flag_be,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_czech_republic",
                countryCode = "CZ",
                flagRes = R.drawable.ic_flag_cz,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_denmark",
                countryCode = "DK",
                flagRes = R.drawable.ic_flag_dk,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_european_union",
                countryCode = "EA",
                flagRes = R.drawable.ic_flag_eu,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_finland",
                countryCode = "FI",
                flagRes = R.drawable.ic_flag_fi,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_france",
                countryCode = "FR",
                flagRes = R.drawable.ic_flag_fr,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_germany",
                countryCode = "DE",
                flagRes = R.drawable.ic_flag_de,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_greece",
                countryCode = "GR",
                flagRes = R.drawable.ic_flag_gr,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_hungary",
                countryCode = "HU",
                flagRes = R.drawable.ic_flag_hu,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_ireland",
                countryCode = "IE",
                flagRes = R.drawable.ic_flag_ie,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_italy",
                countryCode = "IT",
                flagRes = R.drawable.ic_flag_it,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_netherlands",
                countryCode = "NL",
                flagRes = R.drawable.ic_flag_nl,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_norway",
                countryCode = "NO",
                flagRes = R.drawable.ic_flag_no,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_poland",
                countryCode = "PL",
                flagRes = R.drawable.ic_flag_pl,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_portugal",
                countryCode = "PT",
                flagRes = R.drawable.ic_flag_pt,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_romania",
                countryCode = "RO",
                flagRes = R.drawable.ic_flag_ro,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_spain",
                countryCode = "ES",
                flagRes = R.drawable.ic_flag_es,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_sweden",
                countryCode = "SE",
                flagRes = R.drawable.ic_flag_se,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_switzerland",
                countryCode = "CH",
                flagRes = R.drawable.ic_flag_ch,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_united_kingdom",
                countryCode = "GB",
                flagRes = R.drawable.ic_flag_gb,
                selected = selected
            ),
        )
    }

    /**
     * Retrieves the list of Asian countries.
     *
     * @param selected Whether the countries should be selected.
     * @return The list of Asian countries.
     */
    fun asia(selected: Boolean) : List<CalendarCountryPickerCountry> {
        // Returns 9 entries, China through Turkey, also sorted by name key, and each one takes the
        // given selected value. For example, asia(false) gives nine unselected entries, and the
        // filter puts them directly after the 21 European ones, at positions 21 to 29 of its
        // combined list.
        return listOf(
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_china",
                countryCode = "CN",
                flagRes = R.drawable.ic_flag_cn,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_hong_kong",
                countryCode = "HK",
                flagRes = R.drawable.ic_flag_hk,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_india",
                countryCode = "IN",
                flagRes = R.drawable.ic_flag_in,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_indonesia",
                countryCode = "ID",
                flagRes = R.drawable.ic_flag_id,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_japan",
                countryCode = "JP",
                flagRes = R.drawable.ic_flag_jp,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_russia",
                countryCode = "RU",
                flagRes = R.drawable.ic_flag_ru,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_singapore",
                countryCode = "SG",
                flagRes = R.drawable.ic_flag_sg,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_south_korea",
                countryCode = "KR",
                flagRes = R.drawable.ic_flag_kr,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_turkey",
                countryCode = "TR",
                flagRes = R.drawable.ic_flag_tr,
                selected = selected
            ),
        )
    }

    /**
     * Returns a list of country items for the Americas.
     *
     * @param selected True if the countries are selected, false otherwise.
     * @return A list of CalendarCountryPickerCountry items.
     */
    fun americas(selected: Boolean) : List<CalendarCountryPickerCountry> {
        // Returns 4 entries, Brazil, Canada, Mexico and the United States, each built with the
        // same selected value; in the filter's full list they fill positions 30 to 33.
        return listOf(
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_brazil",
                countryCode = "BR",
                flagRes = R.drawable.ic_flag_br,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_canada",
                countryCode = "CA",
                flagRes = R.drawable.ic_flag_ca,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_mexico",
                countryCode = "MX",
                flagRes = R.drawable.ic_flag_mx,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_united_states",
                countryCode = "US",
                flagRes = R.drawable.ic_flag_us,
                selected = selected
            ),
        )
    }

    /**
     * Retrieves the list of Oceania countries.
     *
     * @param selected Indicates the selected state of the countries.
     * @return The list of Oceania countries.
     */
    fun oceania(selected: Boolean) : List<CalendarCountryPickerCountry> {
        // Returns the 2 entries Australia and New Zealand with the given selected value; in the
        // filter's combined list they come at positions 34 and 35.
        return listOf(
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_australia",
                countryCode = "AU",
                flagRes = R.drawable.ic_flag_au,
                selected = selected
            ),
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_new_zealand",
                countryCode = "NZ",
                flagRes = R.drawable.ic_flag_nz,
                selected = selected
            ),
        )
    }

    /**
     * Retrieves the list of African countries.
     *
     * @param selected boolean indicating whether the countries are selected or not
     * @return list of CalendarCountryPickerCountry objects representing African countries
     */
    fun africa(selected: Boolean) : List<CalendarCountryPickerCountry> {
        // Returns a single entry for South Africa, code "ZA", the last item (position 36) in the
        // filter's combined list; the result is still a list so it joins with the other regions by
        // plus.
        return listOf(
            CalendarCountryPickerCountry(
                nameKey = "discovery_country_picker_south_africa",
                countryCode = "ZA",
                flagRes = R.drawable.ic_flag_za,
                selected = selected
            ),
        )
    }
}
