package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

/**
 * isEmpty is computed once at construction. If the list passed in is later changed through a
 * mutable reference, isEmpty does not follow.
 */
class CalendarCountryPickerFilter(
    val selectedCountries : List<CalendarCountryPickerCountry>,
) {
    /**
     * A boolean value indicating whether or not the list of selected countries is empty.
     *
     * @property isEmpty If true, the list is empty. If false, the list is not empty.
     * @see List
     */
    val isEmpty = selectedCountries.isEmpty()

    /**
     * Secondary constructor for CalendarCountryPickerFilter, that filters by all or nothing.
     *
     * @param selectAll A boolean indicating whether to select all countries or not.
     *
     * @property selectedCountries A list of all countries from the factory's methods.
     */
    constructor(
        selectAll: Boolean = false
        ) : this(
        selectedCountries = CalendarCountryPickerCountryFactory().let {
            // Regions are joined in this order: 21 + 9 + 4 + 2 + 1 = 37 entries. With the default
            // false, the filter holds all 37 countries unselected, so isEmpty is false, not true.
            it.europe(selectAll) +
                    it.asia(selectAll) +
                    it.americas(selectAll) +
                    it.oceania(selectAll) +
                    it.africa(selectAll)
        }
    )
}
