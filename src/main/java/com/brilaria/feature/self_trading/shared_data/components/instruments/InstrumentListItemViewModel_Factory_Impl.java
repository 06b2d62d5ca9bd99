/*
 * Adapts InstrumentListItemViewModel_Factory to the InstrumentListItemViewModel.Factory interface,
 * so callers create a view model from an Instrument alone. create(instrument) just forwards to the
 * delegate's get. The static methods wrap one new adapter in a provider that returns that same
 * adapter on each call.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments;

import com.brilaria.core.domain.instruments.model.Instrument;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InstrumentListItemViewModel_Factory_Impl implements InstrumentListItemViewModel.Factory {
  private final InstrumentListItemViewModel_Factory delegateFactory;

  InstrumentListItemViewModel_Factory_Impl(InstrumentListItemViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InstrumentListItemViewModel create(Instrument instrument) {
    return delegateFactory.get(instrument);
  }

  public static Provider<InstrumentListItemViewModel.Factory> create(
      InstrumentListItemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InstrumentListItemViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same provider as create, typed as Dagger's Provider; each call to either method
   * makes a new adapter.
   */
  public static dagger.internal.Provider<InstrumentListItemViewModel.Factory> createFactoryProvider(
      InstrumentListItemViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InstrumentListItemViewModel_Factory_Impl(delegateFactory));
  }
}
