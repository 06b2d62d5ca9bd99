/*
 * Dagger assisted factory whose create method builds a TradingChartJsBridge bound to the caller's
 * coroutine scope.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface TradingChartJsBridgeFactory {
   fun create(coroutineScope: CoroutineScope): TradingChartJsBridge
}
