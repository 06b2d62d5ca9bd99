package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

/**
 * Combines the save callback, the finish action and the chart loading flag into a single triple.
 */
private fun combineSaveState(
    trigger: (() -> Unit)?,
    action: TradingChartAction.FinishSavingLayout?,
    loading: Boolean,
) = Triple(trigger, action, loading)
