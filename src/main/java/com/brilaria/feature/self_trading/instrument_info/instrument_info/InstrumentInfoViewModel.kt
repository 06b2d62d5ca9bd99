/*
 * Holds the screen state for a single instrument, whose name is supplied when the ViewModel is
 * created. On construction it subscribes to the use case's flow for that name in viewModelScope.
 * Each emitted FormattedInstrumentInfo is copied into the state, and collection stops when the
 * ViewModel is cleared. The UI reads uiState and toggles the trading hours sheet through
 * showTradingHoursBottomSheet.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.core.domain.orders.model.FormattedInstrumentInfo
import com.brilaria.core.domain.orders.usecase.ObserveInstrumentInfoDataUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel(assistedFactory = InstrumentInfoViewModel.Factory::class)
class InstrumentInfoViewModel @AssistedInject constructor(
    private val observeInstrumentInfoDataUseCase: ObserveInstrumentInfoDataUseCase,
    @Assisted instrumentName: String,
) : ViewModel() {

    /**
     * Until the first emission, the state holds an empty FormattedInstrumentInfo with the sheet
     * hidden.
     */
    private val _uiState = MutableStateFlow(InstrumentInfoState())
    val uiState = _uiState.asStateFlow()

    /**
     * Runs the subscription during construction, so data starts flowing before the UI first
     * collects uiState.
     */
    init {
        initData(instrumentName)
    }

    private fun initData(instrumentName: String) {
        observeInstrumentInfoDataUseCase.invoke(instrumentName)
            .onEach { updateInstrumentInfoState(it) }
            .launchIn(viewModelScope)
    }

    private fun updateInstrumentInfoState(instrumentInfo: FormattedInstrumentInfo) {
        // update applies the copy atomically, so an info emission and a sheet toggle at the same
        // moment do not overwrite each other's fields.
        _uiState.update { state ->
            state.copy(instrumentInfoItem = instrumentInfo)
        }
    }

    fun showTradingHoursBottomSheet(show: Boolean) {
        _uiState.update { state ->
            state.copy(showTradingHoursBottomSheet = show)
        }
    }

    /**
     * Hilt calls create with the instrument name, which is the only way the assisted value reaches
     * the constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(instrumentName: String): InstrumentInfoViewModel
    }

    companion object {
        const val TOTAL_MINUTES = 1439
    }

    data class InstrumentInfoState(
        val isLoading: Boolean = false,
        val instrumentInfoItem: FormattedInstrumentInfo = FormattedInstrumentInfo.empty(),
        val showTradingHoursBottomSheet: Boolean = false,
    )
}
