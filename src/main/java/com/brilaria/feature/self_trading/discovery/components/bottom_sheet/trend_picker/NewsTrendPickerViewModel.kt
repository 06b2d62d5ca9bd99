/*
 * Tracks which news trends a picker has selected, with ALL standing for no specific trend, and
 * exposes the selection as a StateFlow. setTrend toggles one trend, and the button flag is set
 * only when the selection differs from the snapshot in initialState. save copies the current state
 * into that snapshot and restore brings it back. Switching to a different tab clears everything.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.trend_picker

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.brilaria.core.domain.discovery.model.NewsTrend
import com.brilaria.core.domain.discovery.model.ProductType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class NewsTrendPickerViewModel @Inject constructor() : ViewModel() {
    private var tab: ProductType? = null
    private val _uiState = MutableStateFlow(UiState())
    /**
     * Snapshot of the last saved selection; enableButton is always computed by comparing the
     * selection with this.
     */
    private var initialState = _uiState.value
    val uiState = _uiState.asStateFlow()

    val filters: List<NewsTrendPickerFilter>
        get() = _uiState.value.enabledTrends.map { NewsTrendPickerFilter(it) }

    fun save() {
        initialState = _uiState.value
    }

    /**
     * Resets both the snapshot and the live state to the default [ALL], with the button enabled.
     */
    fun clearFilters() {
        initialState = UiState()
        _uiState.update { UiState(enableButton = true) }
    }

    fun restore(tab: ProductType?) {
        if (this.tab != tab) {
            this.tab = tab
            clearFilters()
        } else _uiState.update {
            initialState.copy(enableButton = it.enabledTrends.toSet() != initialState.enabledTrends.toSet())
        }
    }

    fun setTrend(trend: NewsTrend) {
        val state = _uiState.value
        val enabledTrends = state.enabledTrends.toMutableList()
        // ALL is dropped first, so choosing a specific trend replaces it, e.g. [ALL] plus X gives
        // [X].
        enabledTrends.remove(NewsTrend.ALL)

        if (trend in enabledTrends) {
            enabledTrends.remove(trend)
            // Removing the last specific trend falls back to [ALL], e.g. [X] minus X gives [ALL].
            if (enabledTrends.isEmpty()) enabledTrends.add(NewsTrend.ALL)
            _uiState.update {
                it.copy(
                    enabledTrends = enabledTrends,
                    enableButton = enabledTrends.toSet() != initialState.enabledTrends.toSet())
            }
        } else {
            enabledTrends.add(trend)
            _uiState.update {
                it.copy(
                    enabledTrends = enabledTrends,
                    enableButton = enabledTrends.toSet() != initialState.enabledTrends.toSet())
            }
        }
    }

    data class UiState(
        val enabledTrends: List<NewsTrend> = listOf(NewsTrend.ALL),
        val enableButton: Boolean = false
    )
}
