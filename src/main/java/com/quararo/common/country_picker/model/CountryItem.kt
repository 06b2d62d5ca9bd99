/*
 * Rows of a country list: loaded rows wrap a CountryUiModel and filter themselves by query, while
 * placeholder rows hold only an id.
 */
package com.quararo.common.country_picker.model

sealed class CountryItem {

    data class CountryLoadedItem(val country: CountryUiModel) : CountryItem() {

        fun shouldShow(query: String): Boolean {
            // The match ignores case, a null phone code never matches, and an empty query matches
            // every row.
            return country.name.contains(query, true)
                    || country.phoneCode?.contains(query, true) == true
        }
    }

    data class CountryPlaceholderItem(val id: Int) : CountryItem()

    companion object {
        fun CountryUiModel.toCountryItem() = CountryLoadedItem(this)

        fun CountryLoadedItem.toCountryUiModel() = country
    }
}
