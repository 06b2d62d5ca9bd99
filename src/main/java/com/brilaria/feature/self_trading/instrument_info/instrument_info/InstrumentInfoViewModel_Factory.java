/*
 * Builds InstrumentInfoViewModel objects that need one injected use case plus an instrument name
 * given at call time. The class does not implement Factory, because its get() needs an argument;
 * InstrumentInfoViewModel_Factory_Impl puts it behind the view model's own Factory interface.
 */
package com.brilaria.feature.self_trading.instrument_info.instrument_info;

import com.brilaria.core.domain.orders.usecase.ObserveInstrumentInfoDataUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InstrumentInfoViewModel_Factory {
  private final Provider<ObserveInstrumentInfoDataUseCase> observeInstrumentInfoDataUseCaseProvider;

  public InstrumentInfoViewModel_Factory(
      Provider<ObserveInstrumentInfoDataUseCase> observeInstrumentInfoDataUseCaseProvider) {
    this.observeInstrumentInfoDataUseCaseProvider = observeInstrumentInfoDataUseCaseProvider;
  }

  /**
   * Only the use case comes from a provider. The instrumentName argument is passed through
   * unchanged, so every call makes a new view model for whatever name it is given.
   */
  public InstrumentInfoViewModel get(String instrumentName) {
    return newInstance(observeInstrumentInfoDataUseCaseProvider.get(), instrumentName);
  }

  public static InstrumentInfoViewModel_Factory create(
      javax.inject.Provider<ObserveInstrumentInfoDataUseCase> observeInstrumentInfoDataUseCaseProvider) {
    // The javax.inject provider is wrapped so that it fits the dagger.internal.Provider field.
    return new InstrumentInfoViewModel_Factory(Providers.asDaggerProvider(observeInstrumentInfoDataUseCaseProvider));
  }

  public static InstrumentInfoViewModel_Factory create(
      Provider<ObserveInstrumentInfoDataUseCase> observeInstrumentInfoDataUseCaseProvider) {
    return new InstrumentInfoViewModel_Factory(observeInstrumentInfoDataUseCaseProvider);
  }

  public static InstrumentInfoViewModel newInstance(
      ObserveInstrumentInfoDataUseCase observeInstrumentInfoDataUseCase, String instrumentName) {
    return new InstrumentInfoViewModel(observeInstrumentInfoDataUseCase, instrumentName);
  }
}
