/*
 * Supplies ClosedOrderMapper instances to Dagger by holding five providers, one per constructor
 * argument, and resolving all of them inside get(). Both create overloads feed the same
 * constructor, which stores the providers. get() then passes the resolved values to newInstance.
 * The argument order in newInstance must match ClosedOrderMapper's constructor: CalcWrapper,
 * OrderFormatters, Settings, Localization and then the locale function.
 */
package com.brilaria.core.domain.orders.mapper;

import com.brilaria.core.domain.orders.util.OrderFormatters;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.utils.CalcWrapper;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class ClosedOrderMapper_Factory implements Factory<ClosedOrderMapper> {
  private final Provider<CalcWrapper> calcWrapperProvider;

  private final Provider<OrderFormatters> orderFormattersProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * Provides the Function0<String> itself rather than a String, so the mapper receives a function
   * it can call later; nothing here invokes it.
   */
  private final Provider<Function0<String>> localeProvider;

  public ClosedOrderMapper_Factory(Provider<CalcWrapper> calcWrapperProvider,
      Provider<OrderFormatters> orderFormattersProvider, Provider<Settings> settingsProvider,
      Provider<Localization> localizationProvider, Provider<Function0<String>> localeProvider) {
    this.calcWrapperProvider = calcWrapperProvider;
    this.orderFormattersProvider = orderFormattersProvider;
    this.settingsProvider = settingsProvider;
    this.localizationProvider = localizationProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public ClosedOrderMapper get() {
    // Resolves the five providers left to right, once each per call.
    return newInstance(calcWrapperProvider.get(), orderFormattersProvider.get(), settingsProvider.get(), localizationProvider.get(), localeProvider.get());
  }

  public static ClosedOrderMapper_Factory create(
      javax.inject.Provider<com.brilaria.core.domain.utils.CalcWrapper> calcWrapperProvider,
      javax.inject.Provider<com.brilaria.core.domain.orders.util.OrderFormatters> orderFormattersProvider,
      javax.inject.Provider<com.brilaria.core.domain.storage.settings.repository.Settings> settingsProvider,
      javax.inject.Provider<com.brilaria.designsystem.localization.Localization> localizationProvider,
      javax.inject.Provider<Function0<String>> localeProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before construction,
    // because the fields hold Dagger's Provider type.
    return new ClosedOrderMapper_Factory(Providers.asDaggerProvider(calcWrapperProvider), Providers.asDaggerProvider(orderFormattersProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(localeProvider));
  }

  public static ClosedOrderMapper_Factory create(
      Provider<CalcWrapper> calcWrapperProvider, Provider<OrderFormatters> orderFormattersProvider,
      Provider<Settings> settingsProvider, Provider<Localization> localizationProvider,
      Provider<Function0<String>> localeProvider) {
    return new ClosedOrderMapper_Factory(calcWrapperProvider, orderFormattersProvider, settingsProvider, localizationProvider, localeProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build a mapper without going through any
   * provider.
   */
  public static ClosedOrderMapper newInstance(CalcWrapper calcWrapper,
      OrderFormatters orderFormatters, Settings settings, Localization localization,
      Function0<String> locale) {
    return new ClosedOrderMapper(calcWrapper, orderFormatters, settings, localization, locale);
  }
}
