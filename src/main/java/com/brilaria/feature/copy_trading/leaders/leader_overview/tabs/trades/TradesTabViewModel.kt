/*
 * Holds the state of a leader's trades tab, filled by two use cases keyed on leaderId. setLeaderId
 * must be called first: it stores the id, then starts a stats load and a traded-instruments load,
 * and both write into one TradesTabState flow. Choosing a period updates currentPeriod and reloads
 * only the instruments. The bottom sheet flag is plain UI state that no request touches.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.core.domain.leaders.GetLeaderTradedInstrumentsUseCase
import com.brilaria.core.domain.leaders.GetLeaderUseCase
import com.brilaria.core.domain.leaders.model.TradedInstrument
import com.brilaria.core.util.extension.toDisplayFormat
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartPeriod
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TradesTabViewModel @Inject constructor (
    private val getLeaderTradedInstruments: GetLeaderTradedInstrumentsUseCase,
    private val getLeaderUseCase: GetLeaderUseCase
) : ViewModel() {

    /**
     * Null until setLeaderId runs, and both loaders call requireNotNull on it, so a load started
     * before that throws.
     */
    private var leaderId: Int? = null

    /**
     * Only the instruments load is tracked here, so a new period can cancel the request still in
     * flight; the stats load is never cancelled.
     */
    private var job: Job? = null

    private val _uiState = MutableStateFlow(TradesTabState())
    val uiState: StateFlow<TradesTabState> = _uiState.asStateFlow()

    fun setLeaderId(id: Int) {
        leaderId = id
        getLeaderTradeStats()
        refresh()
    }

    private fun getLeaderTradeStats() {
        viewModelScope.launch {
            // fold is given only a success branch, and the update after it clears the loading flag
            // whatever the result, so after a failure the stats keep their defaults.
            getLeaderUseCase(requireNotNull(leaderId)).fold(
                onSuccess = { leader ->
                    _uiState.update {
                        it.copy(
                            tradeStatsLoading = false,
                            averageTradeTime = leader.averageTradeTime,
                            volatility = "${leader.volatility30Days.toDisplayFormat()} %",
                            tradeVolume30d = leader.tradeVolume30d.toDisplayFormat()
                        )
                    }
                }
            )
            _uiState.update { it.copy(tradeStatsLoading = false) }

        }
    }

    private fun refresh() {
        // Cancelling first stops an older period's response from overwriting the newer selection.
        job?.cancel()
        _uiState.update {
            it.copy(
                tradePortfolioLoading = true
            )
        }
        job = viewModelScope.launch {
            getLeaderTradedInstruments(
                GetLeaderTradedInstrumentsUseCase.Params(
                    accountId = requireNotNull(leaderId),
                    period = _uiState.value.currentPeriod.toModel()
                )
            ).fold(
                onSuccess = { instruments ->
                    _uiState.update {
                        // Example: 8 instruments give the first 5 shown, showAllEnabled true and
                        // allCount "(8)". Exactly 5 instruments give showAllEnabled false.
                        it.copy(
                            tradePortfolioLoading = false,
                            instruments = instruments.take(5),
                            showAllEnabled = instruments.size > 5,
                            allCount = "(${instruments.size})",
                        )
                    }
                }
            )
            // Runs after fold whatever the outcome, so the portfolio spinner stops even when no
            // instruments arrive.
            _uiState.update { it.copy(tradePortfolioLoading = false) }
        }
    }

    fun onPeriodSelected(period: LeaderChartPeriod) {
        _uiState.update {
            it.copy(
                currentPeriod = period,
            )
        }
        refresh()
    }

    fun setShowAllBottomSheetExpand(isExpand: Boolean) {
        _uiState.update { it.copy(isShowAllBottomSheetExpand = isExpand) }
    }

    /**
     * Both loading flags start true, so the tab shows loading until each request ends. The string
     * stats default to empty rather than null.
     */
    data class TradesTabState(
        val currentPeriod: LeaderChartPeriod = LeaderChartPeriod.YEAR,
        val tradeStatsLoading: Boolean = true,
        val tradePortfolioLoading: Boolean = true,
        val instruments : List<TradedInstrument> = emptyList(),
        val showAllEnabled: Boolean = false,
        val allCount: String = "",
        val averageTradeTime: String? = "",
        val volatility : String? = "",
        val tradeVolume30d: String? = "",
        val isShowAllBottomSheetExpand: Boolean = false,
    )

}
