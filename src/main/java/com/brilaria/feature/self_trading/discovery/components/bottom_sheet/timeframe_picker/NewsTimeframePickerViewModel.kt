/*
 * Keeps the news timeframe choice in a StateFlow, together with a saved snapshot for cancelling
 * edits. enableButton marks whether the current choice differs from that snapshot. restore is tied
 * to a product tab: a tab that differs from the last one wipes both the state and the snapshot
 * back to ALL.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.brilaria.core.domain.discovery.model.ProductType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class NewsTimeframePickerViewModel @Inject constructor(

) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    private var initialState = _uiState.value
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Last tab passed to restore; it is null until then, so a first restore(null) keeps the state
     * instead of clearing it.
     */
    private var tab: ProductType? = null

    val filter: NewsTimeframePickerFilter
        get() = _uiState.value.let { NewsTimeframePickerFilter(it.enabledTimeframe) }

    fun save() {
        initialState = uiState.value
    }

    fun clearFilters() {
        initialState = UiState()
        _uiState.update { UiState() }
    }

    fun restore(tab: ProductType?) {
        if (this.tab != tab) {
            this.tab = tab
            clearFilters()
        } else {
            // Brings back the snapshot, but enableButton reflects whether the discarded timeframe
            // differed from it.
            _uiState.update {
                initialState.copy(
                    enableButton = it.enabledTimeframe != initialState.enabledTimeframe
                )
            }
        }
    }

    fun setTimeframe(timeframe: NewsTimeframe) {
        _uiState.update {
            it.copy(
                enabledTimeframe = timeframe,
                enableButton = timeframe != initialState.enabledTimeframe
            )
        }
    }

    data class UiState(
        val enabledTimeframe: NewsTimeframe = NewsTimeframe.ALL,
        val enableButton: Boolean = false,
    )

}
