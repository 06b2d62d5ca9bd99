/*
 * Loads one copy-trading leader's chart and profile figures into a single state flow for the
 * overview tab. setLeaderId must be called first. It stores the id, starts a collector that
 * refetches the chart whenever the selected period or chart type changes, and launches the leader
 * load. The selection handlers only edit state, and the collector picks up the change. Entering an
 * investment saves it and reruns the leader load, which also reads back the saved investment text.
 * The loaders call requireNotNull(leaderId), so they throw if they run before an id is set.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor
import com.brilaria.common.di.Currency
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.common.fold
import com.brilaria.core.domain.chart.GetLeaderChartUseCase
import com.brilaria.core.domain.chart.model.ChartModel
import com.brilaria.core.domain.chart.model.ChartParams
import com.brilaria.core.domain.investment.model.InvestmentData
import com.brilaria.core.domain.leaders.GetInvestmentInputUseCase
import com.brilaria.core.domain.leaders.GetLeaderUseCase
import com.brilaria.core.domain.leaders.SetInvestmentInputUseCase
import com.brilaria.core.domain.leaders.model.CommissionType
import com.brilaria.core.domain.leaders.model.CopyFee
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.core.util.extension.formatWithSpaces
import com.brilaria.core.util.extension.toDisplayFormat
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.designsystem.localization.model.Quantity
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartPeriod
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartType

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class OverviewTabViewModel @Inject constructor(
    private val getLeaderChartUseCase: GetLeaderChartUseCase,
    private val getLeaderUseCase: GetLeaderUseCase,
    private val setInvestmentInputUseCase: SetInvestmentInputUseCase,
    private val getInvestmentInputUseCase: GetInvestmentInputUseCase,
    private val copyTradingAnalytics: CopyTradingAnalyticsInteractor,
    @Currency private val currency: String,
    @CurrencySymbol private val currencySymbol: String,
    private val localization: Localization
) : ViewModel() {

    /**
     * All writes go through update, so coroutines that finish in any order change only their own
     * fields and keep the fields written by the others.
     */
    private val _uiState: MutableStateFlow<OverviewTabState> = MutableStateFlow(OverviewTabState())
    val uiState: StateFlow<OverviewTabState> = _uiState.asStateFlow()

    /**
     * Holds the collector that watches the chart selection; a new setLeaderId call replaces it.
     */
    private var job: Job? = null
    /**
     * Holds the current leader load. It is cancelled before each relaunch, so an older, slower
     * load cannot overwrite a newer result.
     */
    private var leaderJob: Job? = null
    /**
     * Holds the current chart request. Cancelling it drops the chart result for a selection that
     * is no longer current.
     */
    private var chartJob: Job? = null
    private var leaderId: Int? = null

    fun onViewCalculatorOverviewEvent() {
        copyTradingAnalytics.onViewCalculatorOverview()
    }

    /**
     * Calling this again with another id cancels the previous collector and leader load, so
     * nothing keeps loading for the old leader.
     */
    fun setLeaderId(id: Int) {
        leaderId = id
        job?.cancel()
        job = viewModelScope.launch {
            // A StateFlow emits its current value on collection, so the first chart fetch starts
            // at once with the default YEAR period and FOLLOWERS type. Without
            // distinctUntilChanged, the chartData write made by fetchChartData would count as a
            // new state, trigger another fetch, and loop.
            _uiState
                .map { Pair(it.currentPeriod, it.currentType) }
                .distinctUntilChanged()
                .collectLatest { (period, type) -> fetchChartData(period, type) }
        }
        leaderJob?.cancel()
        leaderJob = getLeaderData()
    }

    /**
     * The blank strings and UiText.Empty defaults are what the tab shows before the leader load
     * completes or after it fails.
     */
    data class OverviewTabState(
        val chartData: ChartModel = ChartModel(),
        val currentType: LeaderChartType = LeaderChartType.FOLLOWERS,
        val currentPeriod: LeaderChartPeriod = LeaderChartPeriod.YEAR,
        val leaderDescription: String = "",
        val followerCount: String = "",
        val accountAge: UiText = UiText.Empty,
        val equity: String = "",
        val gain: String = "",
        val gainValue: Float? = 0f,
        val gainText: UiText = UiText.Empty,
        val profitableTrades: String = "",
        val commission: String = "",
        val commissionPerLotText: UiText = UiText.Empty,
        val expectedProfit: String = "",
        val investmentAmountText: String = "",
        val projectedFollowerProfitability: Double? = null,
        val projectedProfitabilityPeriod: Int? = null,
        val ageInDays: Int = 0
    )

    /**
     * This launches its own coroutine in viewModelScope and returns at once, so collectLatest
     * cancelling its block does not reach the request. Cancelling chartJob is what stops the older
     * fetch. On error the chart is reset to an empty ChartModel rather than keeping the previous
     * selection's data.
     */
    private fun fetchChartData(period: LeaderChartPeriod, type: LeaderChartType) {
        chartJob?.cancel()
        chartJob = viewModelScope.launch {
            getLeaderChartUseCase(
                ChartParams(
                    requireNotNull(leaderId),
                    type.type,
                    period.toModel()
                )
            ).fold(
                onError = { _, _ ->
                    _uiState.update { state ->
                        state.copy(chartData = ChartModel())
                    }
                },
                onSuccess = { data ->
                    _uiState.update { state ->
                        state.copy(chartData = data)
                    }
                }
            )
        }
    }

    /**
     * The leader step and the investment step run one after the other in one coroutine. On error,
     * the leader step blanks the text fields but does not touch gainValue, expectedProfit or
     * ageInDays.
     */
    private fun getLeaderData() = viewModelScope.launch {
        // Fetch leader data
        getLeaderUseCase(requireNotNull(leaderId)).fold(
            onError = { _, _ ->
                _uiState.update { state ->
                    state.copy(
                        leaderDescription = "",
                        followerCount = "",
                        accountAge = UiText.Empty,
                        equity = "",
                        gain = "",
                        gainText = UiText.Empty,
                        profitableTrades = "",
                        commission = "",
                        commissionPerLotText = UiText.Empty,
                        projectedFollowerProfitability = null,
                        projectedProfitabilityPeriod = null
                    )
                }
            },
            onSuccess = { leaderData ->
                val description = leaderData.description
                val followersCount = leaderData.followers.toString()
                val accountAge = localization.getPlural(
                    { quantity ->
                        when (quantity) {
                            // ageInDays selects the plural form. For example, an age of 1 maps to
                            // ONE and uses the singular key, while 5 maps to the few key.
                            Quantity.ONE -> "common_days_plural_one"
                            Quantity.FEW, Quantity.MANY, Quantity.OTHER -> "common_days_plural_few"
                        }
                    },
                    leaderData.ageInDays,
                    leaderData.ageInDays
                ).asUiText

                val balance = "$currencySymbol ${leaderData.equityInCurrency.formatWithSpaces()}"
                val gainValue = leaderData.gain.toDisplayFormat(0) + "%"
                val gainRawValue = leaderData.gain
                val gainText = localization.get("leaders_details_gain_title").asUiText
                val profitableTrades = leaderData.profitableTrades30d.toDisplayFormat(0) + "%"
                val copyCommission = if (leaderData.commissionType == CommissionType.PERFORMANCE) {
                    // A performance fee is shown as a percentage of profit. Every other commission
                    // type shows copyCommission followed by the currency code.
                    getPerformanceCommission(leaderData.copyFee)
                } else {
                    "${leaderData.copyCommission} $currency "
                }

                val commissionText = if (leaderData.commissionType == CommissionType.PER_LOT) {
                    // Only PER_LOT gets the explanatory line. For every other type it is Empty, so
                    // a reload clears any earlier text.
                    localization.get("leaders_details_copy_commission_description").asUiText
                } else {
                    UiText.Empty
                }

                val projectedFollowerProfitability = leaderData.expectedProfitCalculation?.projectedFollowerProfitability
                val projectedProfitabilityPeriod = leaderData.expectedProfitCalculation?.projectedProfitabilityPeriod
                val expectedProfit = leaderData.expectedProfitCalculation?.expectedProfit.takeUnless {
                    // A null or empty expectedProfit both become an empty string.
                    it.isNullOrEmpty()
                } ?: ""

                _uiState.update { state ->
                    state.copy(
                        leaderDescription = description,
                        followerCount = followersCount,
                        accountAge = accountAge,
                        equity = balance,
                        gain = gainValue,
                        gainValue = gainRawValue,
                        gainText = gainText,
                        profitableTrades = profitableTrades,
                        commission = copyCommission,
                        commissionPerLotText = commissionText,
                        expectedProfit = expectedProfit,
                        projectedFollowerProfitability = projectedFollowerProfitability,
                        projectedProfitabilityPeriod = projectedProfitabilityPeriod,
                        ageInDays = leaderData.ageInDays
                    )
                }
            }
        )
        // fold's error branch does not end the coroutine, so this step runs even when the leader
        // load fails. No onError is given here, so a failure or a null result leaves
        // investmentAmountText unchanged.
        getInvestmentInputUseCase(Unit).fold(
            onSuccess = { result ->
                result?.let {
                    // Turns the saved month count into per-month text; a null text becomes an
                    // empty string.
                    val investmentText = with(InvestmentPeriod) { it.investmentMonthCount.toPerMonthText() }.orEmpty()

                    _uiState.update { state ->
                        state.copy(
                            investmentAmountText = investmentText
                        )
                    }
                }
            }
        )
    }

    /**
     * Changes only the selection; the collector from setLeaderId sees the new pair and fetches the
     * chart. Picking the type already selected causes no refetch.
     */
    fun onChartTypeSelected(chartType: LeaderChartType) {
        _uiState.update { state ->
            state.copy(currentType = chartType)
        }
    }

    /**
     * Works like the type selector. Switching from YEAR to another period changes the pair, so the
     * collector fetches that period's chart.
     */
    fun onChartPeriodSelected(chartPeriod: LeaderChartPeriod) {
        _uiState.update { state ->
            state.copy(currentPeriod = chartPeriod)
        }
    }

    /**
     * The save is called before the reload inside the same coroutine, so the reload's read of the
     * investment input happens after the write.
     */
    fun onLeaderInvestmentEntered(investment: Int, investmentPeriod: InvestmentPeriod) {
        viewModelScope.launch {
            setInvestmentInputUseCase(
                InvestmentData(investment, with(InvestmentPeriod) { investmentPeriod.toLengthInMonths() })
            )
            // This starts a separate coroutine, replacing any earlier reload, and is not awaited.
            leaderJob?.cancel()
            leaderJob = getLeaderData()
        }
    }

    /**
     * Needs a non-null fee, since the !! throws otherwise. profitFraction is turned into percent;
     * for example, 0.25 becomes 25 and is shown as "25%" through toDisplayFormat(0).
     */
    private fun getPerformanceCommission(fee: CopyFee?): String {
        val commission = fee?.profitFraction!! * 100
        return "${commission.toDisplayFormat(0)}%"
    }
}
