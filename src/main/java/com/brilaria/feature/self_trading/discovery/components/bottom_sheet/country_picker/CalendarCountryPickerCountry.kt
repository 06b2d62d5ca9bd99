package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.composable.stringResource

/**
 * Immutable entry. nameKey is a string resource key, not display text, and selection only changes
 * through a copy.
 */
data class CalendarCountryPickerCountry(
    val nameKey: String,
    val countryCode: String,
    @DrawableRes val flagRes: Int,
    val selected: Boolean
){
    @Composable
    fun getName(): String {
        // Only callable from composition. The key is looked up in the current localization on each
        // call.
        return stringResource(nameKey)
    }

    /**
     * Reselects the country with the opposite state.
     *
     * @return A copy of the CalendarCountryPickerCountry with the selected property reversed.
     */
    fun reselect() : CalendarCountryPickerCountry {
        // The receiver is left unchanged, so a caller must put the returned copy back in its list
        // for the toggle to count.
        return this.copy(selected = !selected)
    }
}
