/*
 * Keeps the advanced filter screen's state in one MutableStateFlow and exposes it read-only as
 * uiState. Each event method swaps a single field through update and copy, so collectors receive a
 * new immutable state per event. Tab labels are looked up from localization keys during
 * composition.
 */
package com.brilaria.feature.copy_trading.leaders.filters.advanced

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.brilaria.designsystem.localization.composable.stringResource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AdvancedFilterViewModel @Inject constructor(

) : ViewModel() {

    /**
     * The defaults give all three tabs, PERFORMANCE selected, the picker hidden and no countries
     * chosen.
     */
    data class AdvancedFilterState(
        val tabs: List<FilterTab> = FilterTab.entries,
        val selectedTab: FilterTab = FilterTab.entries.first(),
        val showCountryPicker: Boolean = false,
        val selectedCountries: List<String> = emptyList(),
    )

    enum class FilterTab {
        PERFORMANCE,
        RISK,
        PROFILE;

        val text:String
            @Composable
            get() = when(this) {
                PERFORMANCE -> stringResource("leaders_search_filters_performance_segment_title")
                RISK -> stringResource("leaders_search_filters_risk_segment_title")
                PROFILE -> stringResource("leaders_search_filters_profile_segment_title")
            }
    }

    private val _uiState = MutableStateFlow(AdvancedFilterState())
    val uiState: StateFlow<AdvancedFilterState> = _uiState.asStateFlow()

    //region events
    fun onTabSelected(index: Int) {
        // The index is a position in FilterTab.entries, for example 1 gives RISK; anything outside
        // 0..2 throws IndexOutOfBoundsException.
        _uiState.update {
            it.copy(selectedTab = FilterTab.entries[index])
        }
    }

    fun showCountryPicker(show: Boolean) {
        _uiState.update {
            it.copy(showCountryPicker = show)
        }
    }

    fun setSelectedCountries(countries: List<String>) {
        // The list replaces the previous selection as given, with no merging or duplicate removal.
        _uiState.update {
            it.copy(selectedCountries = countries)
        }
    }
    //endregion

}
