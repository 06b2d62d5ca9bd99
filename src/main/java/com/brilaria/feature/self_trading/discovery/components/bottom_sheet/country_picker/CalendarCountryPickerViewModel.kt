/*
 * Holds a country picker's selection as five per-region country lists in a state flow, plus a flag
 * telling whether the current selection differs from the last saved snapshot. Each region updater
 * replaces one country in its list by country code. Every state change goes through updateAll,
 * which recomputes the flag against initialState. save makes the current state the new snapshot,
 * restore reverts to it, and filter collects the selected countries.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.country_picker

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CalendarCountryPickerViewModel @Inject constructor() : ViewModel() {
    /**
     * Every list starts with all countries unselected, and clearAllCountries rebuilds the lists
     * the same way.
     */
    private val countryFactory = CalendarCountryPickerCountryFactory()
    private val _uiState = MutableStateFlow(
        CalendarCountryPickerState(
            europeCountries = countryFactory.europe(selected = false),
            asiaCountries = countryFactory.asia(selected = false),
            americasCountries = countryFactory.americas(selected = false),
            oceaniaCountries = countryFactory.oceania(selected = false),
            africaCountries = countryFactory.africa(selected = false)
        )
    )
    val uiState: StateFlow<CalendarCountryPickerState> = _uiState.asStateFlow()
    private val _enableButtonState = MutableStateFlow(false)
    val enableButtonState: StateFlow<Boolean> = _enableButtonState.asStateFlow()
    /**
     * This is the snapshot the flag is compared against; it starts as the all-unselected state,
     * which matches the flag's initial false.
     */
    private var initialState = uiState.value

    fun updateEuropeCountry(country: CalendarCountryPickerCountry) {
        // The region list is read here, before updateAll runs, and becomes the base that
        // updateCountry edits.
        updateCountry(country, uiState.value.europeCountries) { state, countries ->
            state.copy(
                europeCountries = countries
            )
        }
    }

    fun updateAsiaCountry(country: CalendarCountryPickerCountry) {
        updateCountry(country, uiState.value.asiaCountries) { state, countries ->
            state.copy(
                asiaCountries = countries
            )
        }
    }

    fun updateAmericasCountry(country: CalendarCountryPickerCountry) {
        updateCountry(country, uiState.value.americasCountries) { state, countries ->
            state.copy(
                americasCountries = countries
            )
        }
    }

    fun updateOceaniaCountry(country: CalendarCountryPickerCountry) {
        updateCountry(country, uiState.value.oceaniaCountries) { state, countries ->
            state.copy(
                oceaniaCountries = countries
            )
        }
    }

    fun updateAfricaCountry(country: CalendarCountryPickerCountry) {
        updateCountry(country, uiState.value.africaCountries) { state, countries ->
            state.copy(
                africaCountries = countries
            )
        }
    }

    fun clearAllCountries() {
        _uiState.updateAll {
            it.copy(
                europeCountries = countryFactory.europe(selected = false),
                asiaCountries = countryFactory.asia(selected = false),
                americasCountries = countryFactory.americas(selected = false),
                oceaniaCountries = countryFactory.oceania(selected = false),
                africaCountries = countryFactory.africa(selected = false),
            )
        }
    }

    /**
     * Once the snapshot is taken, the state is compared with itself, so the flag drops to false
     * until the next change.
     */
    fun save() {
        // The enable flag is recomputed against the newly saved state.
        initialState = _uiState.value
        _enableButtonState.update { _uiState.value != initialState }
    }

    fun restore() {
        // Reverting through updateAll also recomputes the flag, which becomes false because the
        // state now equals the snapshot.
        _uiState.updateAll { initialState }
    }

    fun filter(): CalendarCountryPickerFilter {
        val state = uiState.value
        // The result is ordered Europe, Asia, Americas, Oceania, Africa, and each region keeps its
        // own list order.
        val selectedCountries = listOf(
            state.europeCountries.filter { it.selected },
            state.asiaCountries.filter { it.selected },
            state.americasCountries.filter { it.selected },
            state.oceaniaCountries.filter { it.selected },
            state.africaCountries.filter { it.selected }
        ).flatten()
        return CalendarCountryPickerFilter(selectedCountries)
    }

    private fun updateCountry(
        country: CalendarCountryPickerCountry,
        from: List<CalendarCountryPickerCountry>,
        emitter: (CalendarCountryPickerState, List<CalendarCountryPickerCountry>) -> CalendarCountryPickerState
    ) {
        _uiState.updateAll { state ->
            val list = from.toMutableList()
            // For example, with the list [FR, DE, IT] and an incoming DE marked selected, the
            // index is 1, so the old DE is removed and the new one is inserted at 1, giving [FR,
            // DE', IT]. An unknown code leaves the list unchanged, yet a new state is still
            // emitted.
            list.indexOfFirst { it.countryCode == country.countryCode }.also { index ->
                if (index != -1) {
                    list.removeAt(index)
                    list.add(index, country)
                }
            }
            emitter.invoke(state, list.toList())
        }
    }

    // The button is enabled only while the state differs from the last saved one.
    private fun MutableStateFlow<CalendarCountryPickerState>.updateAll(function: (CalendarCountryPickerState) -> CalendarCountryPickerState) {
        this.update { function.invoke(it) }
        // The comparison uses the data class equals over the five lists, so selecting and then
        // deselecting the same country sets the flag back to false.
        _enableButtonState.update { this.value != initialState }
    }

    /**
     * Only the five constructor lists take part in equals and copy.
     */
    data class CalendarCountryPickerState(
        val europeCountries: List<CalendarCountryPickerCountry> = emptyList(),
        val asiaCountries: List<CalendarCountryPickerCountry> = emptyList(),
        val americasCountries: List<CalendarCountryPickerCountry> = emptyList(),
        val oceaniaCountries: List<CalendarCountryPickerCountry> = emptyList(),
        val africaCountries: List<CalendarCountryPickerCountry> = emptyList()
    ) {
        /**
         * Because it is declared in the body, this count is left out of equals and is computed
         * once per instance, and each copy recomputes it. For example, 2 selected in Europe and 1
         * in Asia give 3.
         */
        val selectedCountriesCount = listOf(
            europeCountries.count { it.selected },
            asiaCountries.count { it.selected },
            americasCountries.count { it.selected },
            oceaniaCountries.count { it.selected },
            africaCountries.count { it.selected }
        ).sum()
    }
}
