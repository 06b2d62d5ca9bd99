/*
 * Supplies TradingChartTimezonesManager objects through the no-argument Factory contract: get
 * reads a Context from the stored provider and passes it to newInstance, which constructs a new
 * manager on every call. The javax overload of create adapts its provider first. Any caching of
 * managers depends on how this factory is bound, not on anything here.
 */
package com.brilaria.feature.self_trading.trading_chart.vm;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TradingChartTimezonesManager_Factory implements Factory<TradingChartTimezonesManager> {
    private final Provider<Context> contextProvider;

    public TradingChartTimezonesManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TradingChartTimezonesManager get() {
        return newInstance(this.contextProvider.get());
    }

    public static TradingChartTimezonesManager_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new TradingChartTimezonesManager_Factory(Providers.asDaggerProvider(contextProvider));
    }

    public static TradingChartTimezonesManager_Factory create(Provider<Context> contextProvider) {
        return new TradingChartTimezonesManager_Factory(contextProvider);
    }

    public static TradingChartTimezonesManager newInstance(Context context) {
        return new TradingChartTimezonesManager(context);
    }
}
