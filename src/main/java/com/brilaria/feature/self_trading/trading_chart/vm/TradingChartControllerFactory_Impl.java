/*
 * Lets callers build a TradingChartController by passing only a CoroutineScope, while
 * TradingChartController_Factory fills in every other constructor argument from its providers.
 * Both static methods build one adapter and wrap it in an InstanceFactory, whose provider returns
 * that same adapter on every get, so all injections of this interface share it.
 */
package com.brilaria.feature.self_trading.trading_chart.vm;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TradingChartControllerFactory_Impl implements TradingChartControllerFactory {
    private final TradingChartController_Factory delegateFactory;

    TradingChartControllerFactory_Impl(TradingChartController_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public TradingChartController create(CoroutineScope scope) {
        return this.delegateFactory.get(scope);
    }

    public static Provider<TradingChartControllerFactory> create(TradingChartController_Factory delegateFactory) {
        return dagger.internal.InstanceFactory.create(new TradingChartControllerFactory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<TradingChartControllerFactory> createFactoryProvider(TradingChartController_Factory delegateFactory) {
        return dagger.internal.InstanceFactory.create(new TradingChartControllerFactory_Impl(delegateFactory));
    }
}
