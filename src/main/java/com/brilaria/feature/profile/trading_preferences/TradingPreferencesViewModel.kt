/*
 * Keeps five boolean trading preferences in sync between persisted Settings and a StateFlow that
 * the screen observes. On creation, the ViewModel copies the current Settings values into the
 * state. After that, each change handler writes the new value to Settings and then to the state.
 * Settings is read only once, in init, so a change made elsewhere while this ViewModel lives does
 * not reach uiState.
 */
package com.brilaria.feature.profile.trading_preferences

import androidx.lifecycle.ViewModel
import com.brilaria.core.domain.storage.settings.repository.Settings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class TradingPreferencesViewModel @Inject constructor(
    private val settings: Settings,
) : ViewModel() {

    /**
     * Only this class can write this flow; observers get the read-only uiState view below.
     */
    private val _uiState = MutableStateFlow(TradingPreferencesState())
    val uiState: StateFlow<TradingPreferencesState> = _uiState.asStateFlow()

    /**
     * This fills the state from Settings before any collector sees it, replacing the default
     * TradingPreferencesState values.
     */
    init {
        _uiState.update {
            it.copy(
                slTpInPrice = settings.slTpInPrice,
                useLotAmount = settings.useLotAmount,
                slTpValidation = settings.slTpValidation,
                showSlAndTpOnChart = settings.showSlAndTpOnChart,
                oneClickTrading = settings.oneClickTrading,
            )
        }
    }

    fun onSlTpInPriceChanged(value: Boolean) {
        settings.slTpInPrice = value
        _uiState.update { it.copy(slTpInPrice = value) }
    }

    /**
     * The "amount in lots" toggle is stored as useLotAmount.
     */
    fun onAmountInLotsChanged(value: Boolean) {
        settings.useLotAmount = value
        _uiState.update { it.copy(useLotAmount = value) }
    }

    /**
     * The "order trigger" toggle is stored as slTpValidation.
     */
    fun onOrderTriggerChanged(value: Boolean) {
        settings.slTpValidation = value
        _uiState.update { it.copy(slTpValidation = value) }
    }

    fun onSlTpOnChartChanged(value: Boolean) {
        settings.showSlAndTpOnChart = value
        _uiState.update { it.copy(showSlAndTpOnChart = value) }
    }

    fun onOneClickTradingChanged(value: Boolean) {
        settings.oneClickTrading = value
        _uiState.update { it.copy(oneClickTrading = value) }
    }
}
