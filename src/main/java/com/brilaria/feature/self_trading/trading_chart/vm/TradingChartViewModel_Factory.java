/*
 * Builds a TradingChartViewModel from fourteen dependencies, all taken from providers, so unlike
 * the controller and bridge factories it fits the no-argument Factory contract. The constructor
 * and both create overloads only store providers. get resolves every one at call time and hands
 * the values to newInstance in declaration order. The view model receives
 * TradingChartControllerFactory rather than a controller, so the controller's CoroutineScope is
 * chosen later, when that factory's create is called.
 */
package com.brilaria.feature.self_trading.trading_chart.vm;

import com.brilaria.core.domain.chart.storage.SettingsLocalStorage;
import com.brilaria.core.domain.chart.usecase.ObserveInstrumentChartOrdersUseCase;
import com.brilaria.core.domain.connection.ConnectionManager;
import com.brilaria.core.domain.historical.repository.HistoricalDataEntryRepository;
import com.brilaria.core.domain.historical.service.HistoricalDataService;
import com.brilaria.core.domain.instruments.usecase.GetInstrumentUseCase;
import com.brilaria.core.domain.instruments.usecase.GetTradingCentralTokenUseCase;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.ticker.TickProvider;
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TradingChartViewModel_Factory implements Factory<TradingChartViewModel> {
    /**
     * Provides the controller factory rather than a controller; the
     * TradingChartControllerFactory_Impl shown here builds a separate controller on each create
     * call, using the scope it is given.
     */
    private final Provider<TradingChartControllerFactory> tradingChartControllerFactoryProvider;

    /**
     * Supplies chart SettingsLocalStorage, passed in a separate position from the Settings that
     * settingsProvider supplies; the two have different types, so swapping them would not compile.
     */
    private final Provider<SettingsLocalStorage> settingsLocalStorageProvider;

    /**
     * Supplies a TradingChartTimezonesManager; TradingChartTimezonesManager_Factory builds such a
     * manager from a Context.
     */
    private final Provider<TradingChartTimezonesManager> chartsTimezonesManagerProvider;

    private final Provider<TickProvider> ticksCacheProvider;

    private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

    private final Provider<Settings> settingsProvider;

    /**
     * Supplies the HistoricalDataService; the HistoricalDataEntryRepository in the next field is
     * passed directly after it in newInstance.
     */
    private final Provider<HistoricalDataService> historicalDataServiceProvider;

    private final Provider<HistoricalDataEntryRepository> historicalDataEntryRepositoryProvider;

    private final Provider<ConnectionManager> connectionManagerProvider;

    private final Provider<ObserveInstrumentChartOrdersUseCase> observeInstrumentChartOrdersUseCaseProvider;

    /**
     * Supplies ObserveTicksUseCase alongside the TickProvider from ticksCacheProvider; the view
     * model receives both as distinct arguments.
     */
    private final Provider<ObserveTicksUseCase> observeTicksUseCaseProvider;

    private final Provider<GetTradingCentralTokenUseCase> getTradingCentralTokenUseCaseProvider;

    /**
     * Provides the list of chart language strings as a whole; an empty list is passed through
     * unchanged, since nothing here inspects it.
     */
    private final Provider<List<String>> supportedChartLanguagesProvider;

    /**
     * Provides a Function0 rather than a String, so get hands the view model a function; the
     * locale text is produced only when that function is invoked, not when the view model is
     * built.
     */
    private final Provider<Function0<String>> localeProvider;

    /**
     * Stores all fourteen providers without calling any of them, so building the factory never
     * triggers creation of a dependency.
     */
    public TradingChartViewModel_Factory(
            Provider<TradingChartControllerFactory> tradingChartControllerFactoryProvider,
            Provider<SettingsLocalStorage> settingsLocalStorageProvider,
            Provider<TradingChartTimezonesManager> chartsTimezonesManagerProvider,
            Provider<TickProvider> ticksCacheProvider,
            Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
            Provider<Settings> settingsProvider,
            Provider<HistoricalDataService> historicalDataServiceProvider,
            Provider<HistoricalDataEntryRepository> historicalDataEntryRepositoryProvider,
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<ObserveInstrumentChartOrdersUseCase> observeInstrumentChartOrdersUseCaseProvider,
            Provider<ObserveTicksUseCase> observeTicksUseCaseProvider,
            Provider<GetTradingCentralTokenUseCase> getTradingCentralTokenUseCaseProvider,
            Provider<List<String>> supportedChartLanguagesProvider,
            Provider<Function0<String>> localeProvider) {
        this.tradingChartControllerFactoryProvider = tradingChartControllerFactoryProvider;
        this.settingsLocalStorageProvider = settingsLocalStorageProvider;
        this.chartsTimezonesManagerProvider = chartsTimezonesManagerProvider;
        this.ticksCacheProvider = ticksCacheProvider;
        this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
        this.settingsProvider = settingsProvider;
        this.historicalDataServiceProvider = historicalDataServiceProvider;
        this.historicalDataEntryRepositoryProvider = historicalDataEntryRepositoryProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.observeInstrumentChartOrdersUseCaseProvider = observeInstrumentChartOrdersUseCaseProvider;
        this.observeTicksUseCaseProvider = observeTicksUseCaseProvider;
        this.getTradingCentralTokenUseCaseProvider = getTradingCentralTokenUseCaseProvider;
        this.supportedChartLanguagesProvider = supportedChartLanguagesProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public TradingChartViewModel get() {
        // Calls get on each provider once per view model, in the same order as the newInstance
        // parameters. Whether a dependency is fresh or shared across view models is decided by
        // that provider's binding, not by this method. If any provider throws, no view model is
        // created.
        return newInstance(this.tradingChartControllerFactoryProvider.get(), this.settingsLocalStorageProvider.get(), this.chartsTimezonesManagerProvider.get(), this.ticksCacheProvider.get(), this.getInstrumentUseCaseProvider.get(), this.settingsProvider.get(), this.historicalDataServiceProvider.get(), this.historicalDataEntryRepositoryProvider.get(), this.connectionManagerProvider.get(), this.observeInstrumentChartOrdersUseCaseProvider.get(), this.observeTicksUseCaseProvider.get(), this.getTradingCentralTokenUseCaseProvider.get(), this.supportedChartLanguagesProvider.get(), this.localeProvider.get());
    }

    public static TradingChartViewModel_Factory create(
            javax.inject.Provider<TradingChartControllerFactory> tradingChartControllerFactoryProvider,
            javax.inject.Provider<SettingsLocalStorage> settingsLocalStorageProvider,
            javax.inject.Provider<TradingChartTimezonesManager> chartsTimezonesManagerProvider,
            javax.inject.Provider<TickProvider> ticksCacheProvider,
            javax.inject.Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
            javax.inject.Provider<Settings> settingsProvider,
            javax.inject.Provider<HistoricalDataService> historicalDataServiceProvider,
            javax.inject.Provider<HistoricalDataEntryRepository> historicalDataEntryRepositoryProvider,
            javax.inject.Provider<ConnectionManager> connectionManagerProvider,
            javax.inject.Provider<ObserveInstrumentChartOrdersUseCase> observeInstrumentChartOrdersUseCaseProvider,
            javax.inject.Provider<ObserveTicksUseCase> observeTicksUseCaseProvider,
            javax.inject.Provider<GetTradingCentralTokenUseCase> getTradingCentralTokenUseCaseProvider,
            javax.inject.Provider<List<String>> supportedChartLanguagesProvider,
            javax.inject.Provider<Function0<String>> localeProvider) {
        // Adapts each javax.inject provider with Providers.asDaggerProvider and then uses the
        // constructor, keeping the argument order identical to the other overload.
        return new TradingChartViewModel_Factory(Providers.asDaggerProvider(tradingChartControllerFactoryProvider), Providers.asDaggerProvider(settingsLocalStorageProvider), Providers.asDaggerProvider(chartsTimezonesManagerProvider), Providers.asDaggerProvider(ticksCacheProvider), Providers.asDaggerProvider(getInstrumentUseCaseProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(historicalDataServiceProvider), Providers.asDaggerProvider(historicalDataEntryRepositoryProvider), Providers.asDaggerProvider(connectionManagerProvider), Providers.asDaggerProvider(observeInstrumentChartOrdersUseCaseProvider), Providers.asDaggerProvider(observeTicksUseCaseProvider), Providers.asDaggerProvider(getTradingCentralTokenUseCaseProvider), Providers.asDaggerProvider(supportedChartLanguagesProvider), Providers.asDaggerProvider(localeProvider));
    }

    /**
     * Takes providers already of the dagger.internal type and stores them as given.
     */
    public static TradingChartViewModel_Factory create(
            Provider<TradingChartControllerFactory> tradingChartControllerFactoryProvider,
            Provider<SettingsLocalStorage> settingsLocalStorageProvider,
            Provider<TradingChartTimezonesManager> chartsTimezonesManagerProvider,
            Provider<TickProvider> ticksCacheProvider,
            Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
            Provider<Settings> settingsProvider,
            Provider<HistoricalDataService> historicalDataServiceProvider,
            Provider<HistoricalDataEntryRepository> historicalDataEntryRepositoryProvider,
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<ObserveInstrumentChartOrdersUseCase> observeInstrumentChartOrdersUseCaseProvider,
            Provider<ObserveTicksUseCase> observeTicksUseCaseProvider,
            Provider<GetTradingCentralTokenUseCase> getTradingCentralTokenUseCaseProvider,
            Provider<List<String>> supportedChartLanguagesProvider,
            Provider<Function0<String>> localeProvider) {
        // Forwards the providers in declaration order; since no two of the fourteen share a type
        // argument, mixing two of them up here would fail to compile.
        return new TradingChartViewModel_Factory(tradingChartControllerFactoryProvider, settingsLocalStorageProvider, chartsTimezonesManagerProvider, ticksCacheProvider, getInstrumentUseCaseProvider, settingsProvider, historicalDataServiceProvider, historicalDataEntryRepositoryProvider, connectionManagerProvider, observeInstrumentChartOrdersUseCaseProvider, observeTicksUseCaseProvider, getTradingCentralTokenUseCaseProvider, supportedChartLanguagesProvider, localeProvider);
    }

    /**
     * Builds the view model from values already resolved, with no providers involved, following
     * the same parameter order as get.
     */
    public static TradingChartViewModel newInstance(
            TradingChartControllerFactory tradingChartControllerFactory,
            SettingsLocalStorage settingsLocalStorage,
            TradingChartTimezonesManager chartsTimezonesManager, TickProvider ticksCache,
            GetInstrumentUseCase getInstrumentUseCase, Settings settings,
            HistoricalDataService historicalDataService,
            HistoricalDataEntryRepository historicalDataEntryRepository,
            ConnectionManager connectionManager,
            ObserveInstrumentChartOrdersUseCase observeInstrumentChartOrdersUseCase,
            ObserveTicksUseCase observeTicksUseCase,
            GetTradingCentralTokenUseCase getTradingCentralTokenUseCase,
            List<String> supportedChartLanguages, Function0<String> locale) {
        // Each call constructs a new view model; nothing here caches it.
        return new TradingChartViewModel(tradingChartControllerFactory, settingsLocalStorage, chartsTimezonesManager, ticksCache, getInstrumentUseCase, settings, historicalDataService, historicalDataEntryRepository, connectionManager, observeInstrumentChartOrdersUseCase, observeTicksUseCase, getTradingCentralTokenUseCase, supportedChartLanguages, locale);
    }
}
