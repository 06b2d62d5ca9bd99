/*
 * Builds ChartCacheViewModel instances for Dagger. Three providers, for settings, historical data
 * and localization, are stored at construction. Each get() asks every provider once and passes the
 * results to newInstance, which calls the ChartCacheViewModel constructor, so each call yields a
 * new view model. The create overloads accept either javax.inject providers, which are wrapped
 * with Providers.asDaggerProvider, or Dagger providers, which are kept as given.
 */
package com.brilaria.feature.profile.settings.chart_cache;

import com.brilaria.core.domain.historical.service.HistoricalDataService;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChartCacheViewModel_Factory implements Factory<ChartCacheViewModel> {
  private final Provider<Settings> settingsProvider;

  private final Provider<HistoricalDataService> historicalDataServiceProvider;

  private final Provider<Localization> localizationProvider;

  public ChartCacheViewModel_Factory(Provider<Settings> settingsProvider,
      Provider<HistoricalDataService> historicalDataServiceProvider,
      Provider<Localization> localizationProvider) {
    this.settingsProvider = settingsProvider;
    this.historicalDataServiceProvider = historicalDataServiceProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public ChartCacheViewModel get() {
    // Argument order is settings, historical data service, localization. This must follow the
    // ChartCacheViewModel constructor.
    return newInstance(settingsProvider.get(), historicalDataServiceProvider.get(), localizationProvider.get());
  }

  public static ChartCacheViewModel_Factory create(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<HistoricalDataService> historicalDataServiceProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Wrapping converts the javax.inject providers so the fields hold Dagger Provider types only.
    return new ChartCacheViewModel_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(historicalDataServiceProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static ChartCacheViewModel_Factory create(Provider<Settings> settingsProvider,
      Provider<HistoricalDataService> historicalDataServiceProvider,
      Provider<Localization> localizationProvider) {
    // Dagger providers need no conversion and are stored directly.
    return new ChartCacheViewModel_Factory(settingsProvider, historicalDataServiceProvider, localizationProvider);
  }

  /**
   * This static entry point builds a view model from ready dependencies without a factory instance
   * or providers.
   */
  public static ChartCacheViewModel newInstance(Settings settings,
      HistoricalDataService historicalDataService, Localization localization) {
    return new ChartCacheViewModel(settings, historicalDataService, localization);
  }
}
