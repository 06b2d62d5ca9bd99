/*
 * Builds TradingChartController instances by combining seven injected dependencies with a
 * CoroutineScope supplied at call time. The constructor and both create overloads only store
 * providers, and nothing is resolved until get runs. get then asks each provider for a value and
 * forwards the values with the scope to newInstance. TradingChartControllerFactory_Impl holds one
 * of these and calls get for each create, so every controller is built with the scope its caller
 * chose.
 */
package com.brilaria.feature.self_trading.trading_chart.vm;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.brilaria.core.domain.balance.repository.AccountBalanceCache;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.theme.ThemeManager;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class TradingChartController_Factory {
    private final Provider<Settings> settingsProvider;

    private final Provider<AccountBalanceCache> accountBalanceCacheProvider;

    private final Provider<ThemeManager> themeManagerProvider;

    private final Provider<Localization> localizationProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Moshi> moshiProvider;

    /**
     * Supplies the bridge factory itself rather than a bridge; TradingChartJsBridgeFactory_Impl
     * turns a scope into a TradingChartJsBridge, so a bridge is only built when that factory is
     * called.
     */
    private final Provider<TradingChartJsBridgeFactory> jsBridgeFactoryProvider;

    public TradingChartController_Factory(Provider<Settings> settingsProvider,
            Provider<AccountBalanceCache> accountBalanceCacheProvider,
            Provider<ThemeManager> themeManagerProvider, Provider<Localization> localizationProvider,
            Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
            Provider<TradingChartJsBridgeFactory> jsBridgeFactoryProvider) {
        this.settingsProvider = settingsProvider;
        this.accountBalanceCacheProvider = accountBalanceCacheProvider;
        this.themeManagerProvider = themeManagerProvider;
        this.localizationProvider = localizationProvider;
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.jsBridgeFactoryProvider = jsBridgeFactoryProvider;
    }

    /**
     * Resolves every provider on each call, in parameter order, so whether two controllers share a
     * Settings or Context object depends only on how those providers are bound; the scope is the
     * one argument not taken from a provider.
     */
    public TradingChartController get(CoroutineScope scope) {
        return newInstance(this.settingsProvider.get(), this.accountBalanceCacheProvider.get(), this.themeManagerProvider.get(), this.localizationProvider.get(), this.contextProvider.get(), this.moshiProvider.get(), this.jsBridgeFactoryProvider.get(), scope);
    }

    /**
     * Accepts plain javax.inject providers and adapts each one with Providers.asDaggerProvider
     * before storing it, so the rest of the class works only with dagger.internal.Provider.
     */
    public static TradingChartController_Factory create(
            javax.inject.Provider<Settings> settingsProvider,
            javax.inject.Provider<AccountBalanceCache> accountBalanceCacheProvider,
            javax.inject.Provider<ThemeManager> themeManagerProvider,
            javax.inject.Provider<Localization> localizationProvider,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Moshi> moshiProvider,
            javax.inject.Provider<TradingChartJsBridgeFactory> jsBridgeFactoryProvider) {
        return new TradingChartController_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(accountBalanceCacheProvider), Providers.asDaggerProvider(themeManagerProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(jsBridgeFactoryProvider));
    }

    public static TradingChartController_Factory create(
            Provider<Settings> settingsProvider, Provider<AccountBalanceCache> accountBalanceCacheProvider,
            Provider<ThemeManager> themeManagerProvider, Provider<Localization> localizationProvider,
            Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
            Provider<TradingChartJsBridgeFactory> jsBridgeFactoryProvider) {
        return new TradingChartController_Factory(settingsProvider, accountBalanceCacheProvider, themeManagerProvider, localizationProvider, contextProvider, moshiProvider, jsBridgeFactoryProvider);
    }

    /**
     * Passes arguments positionally in the same order get resolves them, with the scope last; it
     * builds a controller from values already at hand without touching any provider.
     */
    public static TradingChartController newInstance(Settings settings,
            AccountBalanceCache accountBalanceCache, ThemeManager themeManager,
            Localization localization, Context context, Moshi moshi,
            TradingChartJsBridgeFactory jsBridgeFactory, CoroutineScope scope) {
        return new TradingChartController(settings, accountBalanceCache, themeManager, localization, context, moshi, jsBridgeFactory, scope);
    }
}
