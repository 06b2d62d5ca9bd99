/*
 * Creates a new TradingChartJsBridge for each scope passed to get; with no stored dependencies,
 * one shared factory is built lazily by the holder class on the first create call.
 */
package com.brilaria.feature.self_trading.trading_chart.vm;

import kotlinx.coroutines.CoroutineScope;

public final class TradingChartJsBridge_Factory {
    public TradingChartJsBridge get(CoroutineScope scope) {
        return newInstance(scope);
    }

    public static TradingChartJsBridge_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TradingChartJsBridge newInstance(CoroutineScope scope) {
        return new TradingChartJsBridge(scope);
    }

    private static final class InstanceHolder {
        static final TradingChartJsBridge_Factory INSTANCE = new TradingChartJsBridge_Factory();
    }
}
