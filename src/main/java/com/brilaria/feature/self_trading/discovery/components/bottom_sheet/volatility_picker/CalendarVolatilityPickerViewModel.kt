/*
 * Holds volatility picker switches, all off by default, plus a separate button flow. Every change
 * goes through updateAll, which applies it and then compares the result with the saved snapshot.
 * save stores the current switches as that snapshot, and restore returns to it, which leaves the
 * button disabled. filter copies the current switches into a CalendarVolatilityPickerFilter.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.volatility_picker

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CalendarVolatilityPickerViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(CalendarVolatilityPickerState())
    val uiState = _uiState.asStateFlow()

    private val _enableButtonState = MutableStateFlow(false)
    val enableButtonState = _enableButtonState.asStateFlow()
    /**
     * Must come after _uiState, because property initializers run in declaration order.
     */
    private var initialState = uiState.value

    fun setLow(enable: Boolean) {
        updateAll(_uiState) { it.copy(enableLow = enable) }
    }

    fun setMedium(enable: Boolean) {
        updateAll(_uiState) { it.copy(enableMedium = enable) }
    }

    fun setHigh(enable: Boolean) {
        updateAll(_uiState) { it.copy(enableHigh = enable) }
    }

    fun clearAll() {
        // Turns all three off; the button is enabled unless the snapshot is also all off.
        updateAll(_uiState) { it.copy(enableLow = false, enableMedium = false, enableHigh = false) }
    }

    fun save() {
        initialState = uiState.value
    }

    fun restore() {
        updateAll(_uiState) { initialState }
    }

    fun filter(): CalendarVolatilityPickerFilter {
        val state = uiState.value
        return CalendarVolatilityPickerFilter(
            enableLow = state.enableLow,
            enableMedium = state.enableMedium,
            enableHigh = state.enableHigh)
    }

    // Applies the change, then enables the button only when the state differs from the saved one.
    private fun updateAll(
        flow: MutableStateFlow<CalendarVolatilityPickerState>,
        function: (CalendarVolatilityPickerState) -> CalendarVolatilityPickerState
    ) {
        flow.update(function)
        // Data class equality compares only the three constructor flags, so enabledCount does not
        // affect the result.
        _enableButtonState.update { flow.value != initialState }
    }

    data class CalendarVolatilityPickerState(
        val enableLow: Boolean = false,
        val enableMedium: Boolean = false,
        val enableHigh: Boolean = false
    ) {
        val enabledCount = listOf(enableLow, enableMedium, enableHigh).count { it }
    }
}
