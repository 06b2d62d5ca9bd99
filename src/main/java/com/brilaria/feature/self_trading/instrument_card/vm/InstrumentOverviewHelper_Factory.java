/*
 * Builds InstrumentOverviewHelper objects for Dagger from a CalcWrapper and a Localization, each
 * held behind a provider. Every get() call fetches both values and creates a new helper through
 * newInstance. The create overloads accept either javax.inject providers, which are wrapped, or
 * Dagger providers, which are stored as given.
 */
package com.brilaria.feature.self_trading.instrument_card.vm;

import com.brilaria.core.domain.utils.CalcWrapper;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InstrumentOverviewHelper_Factory implements Factory<InstrumentOverviewHelper> {
  private final Provider<CalcWrapper> calcWrapperProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * Providers are stored without null checks, so a null one fails only when get() is called.
   */
  public InstrumentOverviewHelper_Factory(Provider<CalcWrapper> calcWrapperProvider,
      Provider<Localization> localizationProvider) {
    this.calcWrapperProvider = calcWrapperProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public InstrumentOverviewHelper get() {
    // Both providers are queried on every call, calcWrapper first. Whether helpers share a
    // CalcWrapper or Localization depends on those bindings' scopes.
    return newInstance(calcWrapperProvider.get(), localizationProvider.get());
  }

  public static InstrumentOverviewHelper_Factory create(
      javax.inject.Provider<CalcWrapper> calcWrapperProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider to match the field
    // types.
    return new InstrumentOverviewHelper_Factory(Providers.asDaggerProvider(calcWrapperProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static InstrumentOverviewHelper_Factory create(Provider<CalcWrapper> calcWrapperProvider,
      Provider<Localization> localizationProvider) {
    return new InstrumentOverviewHelper_Factory(calcWrapperProvider, localizationProvider);
  }

  /**
   * Constructs the helper directly from ready values, bypassing providers entirely.
   */
  public static InstrumentOverviewHelper newInstance(CalcWrapper calcWrapper,
      Localization localization) {
    return new InstrumentOverviewHelper(calcWrapper, localization);
  }
}
