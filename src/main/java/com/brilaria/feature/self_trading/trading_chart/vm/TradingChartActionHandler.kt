/*
 * Routes each chart action from the screen to the chart controller and the view model's state.
 * LoadChart picks a chart language, reads settings saved for the selected instrument, fetches a
 * token and then loads the chart. Six of the other actions go through waitForChartReady before
 * touching the controller, and the view model's state flows are updated only after the controller
 * call. FinishSavingLayout only logs. All shared state lives on the view model, which this class
 * reads and writes directly.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import androidx.lifecycle.viewModelScope
import com.brilaria.common.fold
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The locale is passed as a function, so it is read again on every LoadChart.
 */
class TradingChartActionHandler(
    private val viewModel: TradingChartViewModel,
    private val supportedChartLanguages: List<String>,
    private val locale: () -> (String)
) {
    suspend operator fun invoke(action: TradingChartAction) {
        when (action) {
            is TradingChartAction.LoadChart -> {
                val symbolId = viewModel.selectedInstrument.value?.name
                // With no selected instrument, symbolId is null, nothing is read from storage and
                // savedData becomes the empty string.
                val symbolData = symbolId?.let {
                    viewModel.settingsLocalStorage.data(symbolId)
                }
                // Only an exact match counts: if the current locale string is not in the supported
                // list, the default chart locale is used.
                val chartLanguage = supportedChartLanguages
                    .firstOrNull { it == locale.invoke() } ?: TradingChartConfig.CHART_DEFAULT_LOCALE
                val chartTimeZone = viewModel.chartTimeZone.value
                // The chart is loaded only inside the success branch, with the token response
                // passed through unchanged.
                viewModel.getTradingCentralTokenUseCase(Unit).fold(
                    onSuccess = { tokenResponse ->
                        viewModel.tradingChartController.loadChart(
                            locale = chartLanguage,
                            smallChart = viewModel.isSmallChart.value,
                            period = viewModel.period,
                            savedData = symbolData ?: "",
                            timeZone = chartTimeZone,
                            token = tokenResponse
                        )
                    }
                )
            }

            is TradingChartAction.SaveLayout -> {
                // Launched in viewModelScope, so invoke returns without waiting for the chart. The
                // callback is emitted before saveLayout is requested.
                viewModel.viewModelScope.launch {
                    viewModel._saveCallback.emit(action.saveCallback)
                    viewModel.waitForChartReady { viewModel.tradingChartController.saveLayout() }
                }
            }

            is TradingChartAction.FinishSavingLayout -> {
                Timber.d("TradingViewChartViewModel FinishSavingLayout")
            }

            is TradingChartAction.ResetDataChart -> {
                // Unlike SaveLayout, this suspends invoke itself until the chart is ready.
                viewModel.waitForChartReady { viewModel.tradingChartController.resetData() }
            }

            is TradingChartAction.ReloadChart -> {
                // The reload signal is emitted first, then order lines are re-added.
                viewModel.waitForChartReady {
                    viewModel._reloadChart.emit(Unit)
                    viewModel.tradingChartController.triggerOrderLinesAdd()
                }
            }

            is TradingChartAction.SetResolution -> {
                viewModel.waitForChartReady {
                    viewModel.tradingChartController.setResolution(action.resolution)
                    viewModel._selectedTimeframe.update { action.resolution }
                }
            }

            is TradingChartAction.SetChartType -> {
                viewModel.waitForChartReady {
                    viewModel.tradingChartController.setChartType(action.chartType)
                    viewModel._selectedChartType.update { action.chartType }
                }
            }

            is TradingChartAction.SetShowPositions -> {
                viewModel.waitForChartReady {
                    // The label setting is changed before order lines are re-added, then mirrored
                    // in the state flow.
                    viewModel.settings.showOrdersLabels = action.showPositions
                    viewModel.tradingChartController.triggerOrderLinesAdd()
                    viewModel._selectedShowPositions.update { action.showPositions }
                }
            }
        }
    }
}
