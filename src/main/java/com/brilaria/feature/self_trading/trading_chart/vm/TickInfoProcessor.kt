/*
 * Feeds each TicksInfo into the view model's processTickInfo, suspending the caller until that
 * processing returns.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import com.brilaria.feature.self_trading.trading_chart.model.TicksInfo

/** Processor обработки TicksInfo во ViewModel-е */
internal class TickInfoProcessor(
    private val viewModel: TradingChartViewModel
) {

    suspend operator fun invoke(info: TicksInfo) {
        viewModel.processTickInfo(info)
    }
}
