/*
 * Immutable snapshot of the calendar filter bar: chip states, date label, allowed volatility
 * levels and selected country icons.
 */
package com.brilaria.feature.self_trading.discovery.components.calendar_filters

import com.brilaria.designsystem.UiText

/**
 * totalCountries defaults to the size of the icon list unless it is passed explicitly.
 */
data class CalendarFiltersState(
    val datePicked: Boolean = false,
    val countryPicked: Boolean = false,
    val volatilityPicked: Boolean = false,
    val dateText: UiText,
    val countryKey: String = "calendar_country",
    val volatilityEnableLow: Boolean = true,
    val volatilityEnableMedium: Boolean = true,
    val volatilityEnableHigh: Boolean = true,
    val selectedCountriesIcons: List<Int> = listOf(),
    val totalCountries: Int = selectedCountriesIcons.count()
)
