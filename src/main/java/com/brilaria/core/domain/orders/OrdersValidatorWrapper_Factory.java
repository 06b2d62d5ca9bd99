/*
 * Builds OrdersValidatorWrapper objects for Dagger. The constructor stores one provider per
 * dependency, and get() pulls a Localization and a Settings from them and hands both to
 * newInstance, which calls the wrapper's constructor. The two create overloads differ only in the
 * provider type they accept: javax.inject providers are adapted first, while Dagger's own Provider
 * type is used directly.
 */
package com.brilaria.core.domain.orders;

import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrdersValidatorWrapper_Factory implements Factory<OrdersValidatorWrapper> {
  private final Provider<Localization> localizationProvider;

  private final Provider<Settings> settingsProvider;

  public OrdersValidatorWrapper_Factory(Provider<Localization> localizationProvider,
      Provider<Settings> settingsProvider) {
    this.localizationProvider = localizationProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OrdersValidatorWrapper get() {
    // Both providers are queried again on every call, so each get() builds a new wrapper. Whether
    // the Localization and Settings inside it are shared depends on how those providers are bound.
    return newInstance(localizationProvider.get(), settingsProvider.get());
  }

  public static OrdersValidatorWrapper_Factory create(
      javax.inject.Provider<com.brilaria.designsystem.localization.Localization> localizationProvider,
      javax.inject.Provider<com.brilaria.core.domain.storage.settings.repository.Settings> settingsProvider) {
    return new OrdersValidatorWrapper_Factory(Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(settingsProvider));
  }

  public static OrdersValidatorWrapper_Factory create(
      Provider<Localization> localizationProvider, Provider<Settings> settingsProvider) {
    return new OrdersValidatorWrapper_Factory(localizationProvider, settingsProvider);
  }

  public static OrdersValidatorWrapper newInstance(Localization localization, Settings settings) {
    return new OrdersValidatorWrapper(localization, settings);
  }
}
