/*
 * Supplies InstrumentItemMapper objects. The factory keeps providers for an InstrumentIconHelper
 * and an InstrumentMapper, and each get() reads both and passes them to newInstance, which calls
 * the constructor. The javax.inject overload of create wraps its arguments with asDaggerProvider,
 * while the other stores them directly. Nothing is cached, so each get() yields a new mapper.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments.mapper;

import com.brilaria.core.domain.instruments.helper.InstrumentIconHelper;
import com.brilaria.core.domain.instruments.mapper.InstrumentMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InstrumentItemMapper_Factory implements Factory<InstrumentItemMapper> {
  private final Provider<InstrumentIconHelper> instrumentIconHelperProvider;

  private final Provider<InstrumentMapper> instrumentMapperProvider;

  public InstrumentItemMapper_Factory(Provider<InstrumentIconHelper> instrumentIconHelperProvider,
      Provider<InstrumentMapper> instrumentMapperProvider) {
    this.instrumentIconHelperProvider = instrumentIconHelperProvider;
    this.instrumentMapperProvider = instrumentMapperProvider;
  }

  @Override
  public InstrumentItemMapper get() {
    // Both providers are queried on every call, icon helper first, matching the constructor's
    // argument order.
    return newInstance(instrumentIconHelperProvider.get(), instrumentMapperProvider.get());
  }

  public static InstrumentItemMapper_Factory create(
      javax.inject.Provider<InstrumentIconHelper> instrumentIconHelperProvider,
      javax.inject.Provider<InstrumentMapper> instrumentMapperProvider) {
    // asDaggerProvider converts the javax.inject providers into the Dagger type the fields need.
    return new InstrumentItemMapper_Factory(Providers.asDaggerProvider(instrumentIconHelperProvider), Providers.asDaggerProvider(instrumentMapperProvider));
  }

  public static InstrumentItemMapper_Factory create(
      Provider<InstrumentIconHelper> instrumentIconHelperProvider,
      Provider<InstrumentMapper> instrumentMapperProvider) {
    return new InstrumentItemMapper_Factory(instrumentIconHelperProvider, instrumentMapperProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the mapper without providers.
   */
  public static InstrumentItemMapper newInstance(InstrumentIconHelper instrumentIconHelper,
      InstrumentMapper instrumentMapper) {
    return new InstrumentItemMapper(instrumentIconHelper, instrumentMapper);
  }
}
