/*
 * Supplies a SettingsLocalStorage by resolving a Settings object and a Schedulers object and
 * passing both to ServiceModule.provideTradingChartSettingsLocalStorage. Providers are stored at
 * creation and resolved only inside get, settings first, then schedulers.
 */
package com.ixlatec.app.di;

import com.brilaria.core.domain.chart.storage.SettingsLocalStorage;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.util.rx.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServiceModule_ProvideTradingChartSettingsLocalStorageFactory implements Factory<SettingsLocalStorage> {
    private final ServiceModule module;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<Settings> settingsProvider;

    /**
     * Argument order is settings then schedulers, matching the module method; the fields
     * themselves are listed alphabetically.
     */
    public ServiceModule_ProvideTradingChartSettingsLocalStorageFactory(ServiceModule serviceModule, Provider<Settings> settingsProvider, Provider<Schedulers> schedulersProvider) {
        this.module = serviceModule;
        this.settingsProvider = settingsProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Each call resolves both providers and calls the module again. The null check raises a
     * NullPointerException if the module returns null, so callers never receive a null storage.
     */
    @Override // dagger.internal.Provider
    public SettingsLocalStorage get() {
        ServiceModule serviceModule = this.module;
        Settings settings = this.settingsProvider.get();
        Schedulers schedulers = this.schedulersProvider.get();
        return Preconditions.checkNotNullFromProvides(serviceModule.provideTradingChartSettingsLocalStorage(settings, schedulers));
    }

    public static ServiceModule_ProvideTradingChartSettingsLocalStorageFactory create(ServiceModule serviceModule, Provider<Settings> settingsProvider, Provider<Schedulers> schedulersProvider) {
        return new ServiceModule_ProvideTradingChartSettingsLocalStorageFactory(serviceModule, settingsProvider, schedulersProvider);
    }

    /**
     * Wraps both javax.inject providers, so this overload yields the same factory as the one
     * above.
     */
    public static ServiceModule_ProvideTradingChartSettingsLocalStorageFactory create(ServiceModule serviceModule, javax.inject.Provider<Settings> settingsProvider, javax.inject.Provider<Schedulers> schedulersProvider) {
        return new ServiceModule_ProvideTradingChartSettingsLocalStorageFactory(serviceModule, Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(schedulersProvider));
    }

    /**
     * Direct path for callers that already hold the instances, under the same null check.
     */
    public static SettingsLocalStorage provideTradingChartSettingsLocalStorage(ServiceModule instance, Settings settings, Schedulers schedulers) {
        return Preconditions.checkNotNullFromProvides(instance.provideTradingChartSettingsLocalStorage(settings, schedulers));
    }
}
