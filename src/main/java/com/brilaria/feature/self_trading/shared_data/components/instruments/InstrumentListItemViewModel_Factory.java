/*
 * Builds InstrumentListItemViewModel objects that need injected services plus an Instrument chosen
 * at call time. Five providers held in fields supply the services, and get(instrument) reads each
 * once and passes them with the instrument to newInstance, which runs the constructor. The class
 * does not implement Dagger's Factory, whose get takes no argument;
 * InstrumentListItemViewModel_Factory_Impl wraps it to offer create(Instrument). No view model is
 * cached, so every call returns a new one.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments;

import com.brilaria.core.domain.instruments.mapper.InstrumentMapper;
import com.brilaria.core.domain.instruments.model.Instrument;
import com.brilaria.core.domain.instruments.usecase.CloseOrdersByInstrumentUseCase;
import com.brilaria.core.domain.orders.usecase.CloseOrderUseCase;
import com.brilaria.core.domain.storage.settings.repository.Settings;
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InstrumentListItemViewModel_Factory {
  private final Provider<ObserveTicksUseCase> observeTicksUseCaseProvider;

  private final Provider<InstrumentMapper> instrumentMapperProvider;

  private final Provider<CloseOrderUseCase> closeOrderUseCaseProvider;

  private final Provider<CloseOrdersByInstrumentUseCase> closeOrdersByInstrumentUseCaseProvider;

  private final Provider<Settings> settingsProvider;

  public InstrumentListItemViewModel_Factory(Provider<ObserveTicksUseCase> observeTicksUseCaseProvider,
      Provider<InstrumentMapper> instrumentMapperProvider,
      Provider<CloseOrderUseCase> closeOrderUseCaseProvider,
      Provider<CloseOrdersByInstrumentUseCase> closeOrdersByInstrumentUseCaseProvider,
      Provider<Settings> settingsProvider) {
    this.observeTicksUseCaseProvider = observeTicksUseCaseProvider;
    this.instrumentMapperProvider = instrumentMapperProvider;
    this.closeOrderUseCaseProvider = closeOrderUseCaseProvider;
    this.closeOrdersByInstrumentUseCaseProvider = closeOrdersByInstrumentUseCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The instrument is passed through unchanged as the last constructor argument and is not checked
   * here. The services are fetched on every call, so two view models share a service only if its
   * provider returns the same object.
   */
  public InstrumentListItemViewModel get(Instrument instrument) {
    return newInstance(observeTicksUseCaseProvider.get(), instrumentMapperProvider.get(), closeOrderUseCaseProvider.get(), closeOrdersByInstrumentUseCaseProvider.get(), settingsProvider.get(), instrument);
  }

  /**
   * Wraps each javax.inject provider with asDaggerProvider before storing it, so get() works the
   * same whichever overload built the factory.
   */
  public static InstrumentListItemViewModel_Factory create(
      javax.inject.Provider<ObserveTicksUseCase> observeTicksUseCaseProvider,
      javax.inject.Provider<InstrumentMapper> instrumentMapperProvider,
      javax.inject.Provider<CloseOrderUseCase> closeOrderUseCaseProvider,
      javax.inject.Provider<CloseOrdersByInstrumentUseCase> closeOrdersByInstrumentUseCaseProvider,
      javax.inject.Provider<Settings> settingsProvider) {
    return new InstrumentListItemViewModel_Factory(Providers.asDaggerProvider(observeTicksUseCaseProvider), Providers.asDaggerProvider(instrumentMapperProvider), Providers.asDaggerProvider(closeOrderUseCaseProvider), Providers.asDaggerProvider(closeOrdersByInstrumentUseCaseProvider), Providers.asDaggerProvider(settingsProvider));
  }

  /**
   * Stores the Dagger providers as given, with no wrapping.
   */
  public static InstrumentListItemViewModel_Factory create(
      Provider<ObserveTicksUseCase> observeTicksUseCaseProvider,
      Provider<InstrumentMapper> instrumentMapperProvider,
      Provider<CloseOrderUseCase> closeOrderUseCaseProvider,
      Provider<CloseOrdersByInstrumentUseCase> closeOrdersByInstrumentUseCaseProvider,
      Provider<Settings> settingsProvider) {
    return new InstrumentListItemViewModel_Factory(observeTicksUseCaseProvider, instrumentMapperProvider, closeOrderUseCaseProvider, closeOrdersByInstrumentUseCaseProvider, settingsProvider);
  }

  /**
   * The argument order here must match the view model constructor, and get() must pass values in
   * this same order, so a change to the constructor's signature touches both methods.
   */
  public static InstrumentListItemViewModel newInstance(ObserveTicksUseCase observeTicksUseCase,
      InstrumentMapper instrumentMapper, CloseOrderUseCase closeOrderUseCase,
      CloseOrdersByInstrumentUseCase closeOrdersByInstrumentUseCase, Settings settings,
      Instrument instrument) {
    return new InstrumentListItemViewModel(observeTicksUseCase, instrumentMapper, closeOrderUseCase, closeOrdersByInstrumentUseCase, settings, instrument);
  }
}
