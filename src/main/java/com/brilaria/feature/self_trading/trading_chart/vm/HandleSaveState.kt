package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TradingChartAction

/**
 * Handles a triple of save callback, finish action and chart loading flag:
 * while the chart is loading the callback is invoked and cleared,
 * otherwise the layout is saved to local storage.
 */
private suspend fun TradingChartViewModel.handleSaveState(
    state: Triple<(() -> Unit)?, TradingChartAction.FinishSavingLayout?, Boolean>,
) {
    val (trigger, action, loading) = state

    // With no callback nothing runs, even if a finish action is present.
    if (trigger == null) return

    // While loading, the callback runs at once and no layout is saved.
    if (loading) {
        trigger()
        // Cleared after running so the same callback is not invoked again.
        _saveCallback.emit(null)
        return
    }

    // A callback without an action does nothing here and stays set.
    action?.let {
        settingsLocalStorage.saveData(
            it.instrument,
            it.data,
            trigger,
        )
    }
}
