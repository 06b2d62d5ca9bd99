/*
 * Loads the instruments a leader traded over one period, once when the view model is created, and
 * publishes them through a single state flow. The full result is kept privately, and every query
 * change re-filters it by case-insensitive name match, so searching sends no new request. A failed
 * load only raises an error flag, which hideServerErrorSnackbar lowers again.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.leaders.GetLeaderTradedInstrumentsUseCase
import com.brilaria.core.domain.leaders.model.TradedInstrument
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartPeriod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class BaseAllInstrumentsViewModel(
    private val leaderId: Int,
    periodValue: String,
    private val getLeaderTradedInstruments: GetLeaderTradedInstrumentsUseCase
) : ViewModel() {

    data class AllInstrumentsState(
        val query: String = "",
        val isExpanded: Boolean = false,
        val currentPeriod: LeaderChartPeriod = LeaderChartPeriod.YEAR,
        val instruments: List<TradedInstrument> = emptyList(),
        val isShowAllBottomSheetExpanded: Boolean = false,
        val showServerError: Boolean = false
    )

    /**
     * valueOf throws IllegalArgumentException unless periodValue exactly matches a constant name.
     */
    val period = LeaderChartPeriod.valueOf(periodValue)

    private val _uiState = MutableStateFlow(AllInstrumentsState(currentPeriod = period))
    val uiState: StateFlow<AllInstrumentsState> = _uiState.asStateFlow()

    /**
     * Unfiltered load result; it stays empty until the load succeeds, so queries typed earlier
     * show an empty list.
     */
    private var allInstruments: List<TradedInstrument> = emptyList()

    init {
        viewModelScope.launch {
            val instruments = getLeaderTradedInstruments(
                GetLeaderTradedInstrumentsUseCase.Params(
                    leaderId,
                    _uiState.value.currentPeriod.toModel()
                )
            )
            instruments.fold(
                onError = { _, _ ->
                    _uiState.update { it.copy(showServerError = true) }
                },
                onSuccess = {
                    allInstruments = it
                    _uiState.update { prev ->
                        prev.copy(
                            instruments = filterByQuery(allInstruments, prev.query)
                        )
                    }
                }
            )
        }
    }

    fun onQueryChange(query: String) {
        _uiState.update {
            it.copy(
                query = query,
                instruments = filterByQuery(allInstruments, query)
            )
        }
    }

    private fun filterByQuery(
        list: List<TradedInstrument>,
        query: String
    ): List<TradedInstrument> {
        // For example, query "eur" keeps "EUR/USD". An empty query matches every name, which is
        // how onClear restores the full list.
        return list.filter { it.name.contains(query, ignoreCase = true) }
    }

    fun onClear() {
        onQueryChange("")
    }

    fun hideServerErrorSnackbar() {
        _uiState.update { it.copy(showServerError = false) }
    }
}
