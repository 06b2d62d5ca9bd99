/*
 * Lets callers obtain a TradingChartJsBridge by passing only a CoroutineScope, delegating to
 * TradingChartJsBridge_Factory.get. Both static methods build one adapter and wrap it in an
 * InstanceFactory, whose provider returns that same adapter on every get, so all injections of
 * TradingChartJsBridgeFactory share it.
 */
package com.brilaria.feature.self_trading.trading_chart.vm;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TradingChartJsBridgeFactory_Impl implements TradingChartJsBridgeFactory {
    private final TradingChartJsBridge_Factory delegateFactory;

    TradingChartJsBridgeFactory_Impl(TradingChartJsBridge_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public TradingChartJsBridge create(CoroutineScope scope) {
        return this.delegateFactory.get(scope);
    }

    public static Provider<TradingChartJsBridgeFactory> create(TradingChartJsBridge_Factory delegateFactory) {
        return dagger.internal.InstanceFactory.create(new TradingChartJsBridgeFactory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<TradingChartJsBridgeFactory> createFactoryProvider(TradingChartJsBridge_Factory delegateFactory) {
        return dagger.internal.InstanceFactory.create(new TradingChartJsBridgeFactory_Impl(delegateFactory));
    }
}
