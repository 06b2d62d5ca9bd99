/*
 * Builds TradingPreferencesViewModel instances for Dagger from a stored Settings provider. get()
 * resolves the provider and passes the result to newInstance, which calls the constructor. The
 * create overloads accept either provider type.
 */
package com.brilaria.feature.profile.trading_preferences;

import com.brilaria.core.domain.storage.settings.repository.Settings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TradingPreferencesViewModel_Factory implements Factory<TradingPreferencesViewModel> {
  private final Provider<Settings> settingsProvider;

  public TradingPreferencesViewModel_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TradingPreferencesViewModel get() {
    // Resolving here rather than in the constructor means Settings is obtained once for each view
    // model built, not when the factory is made.
    return newInstance(settingsProvider.get());
  }

  public static TradingPreferencesViewModel_Factory create(
      javax.inject.Provider<Settings> settingsProvider) {
    return new TradingPreferencesViewModel_Factory(Providers.asDaggerProvider(settingsProvider));
  }

  public static TradingPreferencesViewModel_Factory create(
      Provider<Settings> settingsProvider) {
    return new TradingPreferencesViewModel_Factory(settingsProvider);
  }

  public static TradingPreferencesViewModel newInstance(Settings settings) {
    return new TradingPreferencesViewModel(settings);
  }
}
