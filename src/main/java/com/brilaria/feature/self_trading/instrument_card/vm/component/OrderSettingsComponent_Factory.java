/*
 * Builds OrderSettingsComponent objects from three injected dependencies: settings, an instrument
 * mapper and an InstrumentOverviewHelper. The get() method pulls one value from each provider and
 * hands them to newInstance, which calls the constructor, so every call makes a new component. The
 * two create overloads differ only in whether the incoming providers must first be wrapped as
 * dagger.internal providers.
 */
package com.brilaria.feature.self_trading.instrument_card.vm.component;

import com.brilaria.core.domain.instruments.mapper.InstrumentMapper;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrderSettingsComponent_Factory implements Factory<OrderSettingsComponent> {
  private final Provider<Settings> settingsWrapperProvider;

  private final Provider<InstrumentMapper> instrumentMapperProvider;

  private final Provider<InstrumentOverviewHelper> instrumentOverviewHelperProvider;

  public OrderSettingsComponent_Factory(Provider<Settings> settingsWrapperProvider,
      Provider<InstrumentMapper> instrumentMapperProvider,
      Provider<InstrumentOverviewHelper> instrumentOverviewHelperProvider) {
    this.settingsWrapperProvider = settingsWrapperProvider;
    this.instrumentMapperProvider = instrumentMapperProvider;
    this.instrumentOverviewHelperProvider = instrumentOverviewHelperProvider;
  }

  @Override
  public OrderSettingsComponent get() {
    // Each provider is asked again on every call, so whether the instrument mapper or helper is
    // shared comes from how those providers are bound.
    return newInstance(settingsWrapperProvider.get(), instrumentMapperProvider.get(), instrumentOverviewHelperProvider.get());
  }

  public static OrderSettingsComponent_Factory create(
      javax.inject.Provider<Settings> settingsWrapperProvider,
      javax.inject.Provider<InstrumentMapper> instrumentMapperProvider,
      javax.inject.Provider<InstrumentOverviewHelper> instrumentOverviewHelperProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, because the
    // constructor accepts only dagger.internal.Provider.
    return new OrderSettingsComponent_Factory(Providers.asDaggerProvider(settingsWrapperProvider), Providers.asDaggerProvider(instrumentMapperProvider), Providers.asDaggerProvider(instrumentOverviewHelperProvider));
  }

  public static OrderSettingsComponent_Factory create(
      Provider<Settings> settingsWrapperProvider,
      Provider<InstrumentMapper> instrumentMapperProvider,
      Provider<InstrumentOverviewHelper> instrumentOverviewHelperProvider) {
    return new OrderSettingsComponent_Factory(settingsWrapperProvider, instrumentMapperProvider, instrumentOverviewHelperProvider);
  }

  /**
   * Constructs the component directly from values that are already resolved, with no providers
   * involved.
   */
  public static OrderSettingsComponent newInstance(Settings settingsWrapper,
      InstrumentMapper instrumentMapper, InstrumentOverviewHelper instrumentOverviewHelper) {
    return new OrderSettingsComponent(settingsWrapper, instrumentMapper, instrumentOverviewHelper);
  }
}
