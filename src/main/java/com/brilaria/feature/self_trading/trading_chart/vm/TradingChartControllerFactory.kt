/*
 * Lets Dagger build a TradingChartController with a CoroutineScope supplied by the caller at
 * creation.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface TradingChartControllerFactory {
    fun create(coroutineScope: CoroutineScope): TradingChartController
}
