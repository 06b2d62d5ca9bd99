/*
 * Adapts InstrumentInfoViewModel_Factory to the InstrumentInfoViewModel.Factory interface. Calls
 * to create(name) are forwarded to the delegate's get(name), and the static helpers return a
 * provider that always hands back one adapter instance.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InstrumentInfoViewModel_Factory_Impl implements InstrumentInfoViewModel.Factory {
  private final InstrumentInfoViewModel_Factory delegateFactory;

  InstrumentInfoViewModel_Factory_Impl(InstrumentInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InstrumentInfoViewModel create(String name) {
    return delegateFactory.get(name);
  }

  /**
   * The adapter is wrapped in InstanceFactory, so the provider always returns this same adapter.
   * The method below does the same, typed as dagger.internal.Provider.
   */
  public static Provider<InstrumentInfoViewModel.Factory> create(
      InstrumentInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InstrumentInfoViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<InstrumentInfoViewModel.Factory> createFactoryProvider(
      InstrumentInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InstrumentInfoViewModel_Factory_Impl(delegateFactory));
  }
}
