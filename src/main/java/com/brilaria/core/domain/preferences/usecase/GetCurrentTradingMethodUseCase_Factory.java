/*
 * Supplies GetCurrentTradingMethodUseCase instances to Dagger. Two stored providers, for the
 * preferences repository and the coroutine dispatcher, are read on every get() call and passed
 * through newInstance to the use case constructor, repository first.
 */
package com.brilaria.core.domain.preferences.usecase;

import com.brilaria.core.domain.preferences.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentTradingMethodUseCase_Factory implements Factory<GetCurrentTradingMethodUseCase> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCurrentTradingMethodUseCase_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCurrentTradingMethodUseCase get() {
    // Each call yields a new use case, and both dependencies are fetched again from their
    // providers, so whether they are reused depends on the providers' scoping.
    return newInstance(preferencesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetCurrentTradingMethodUseCase_Factory create(
      javax.inject.Provider<PreferencesRepository> preferencesRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider before storage, because
    // the fields hold dagger.internal.Provider.
    return new GetCurrentTradingMethodUseCase_Factory(Providers.asDaggerProvider(preferencesRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetCurrentTradingMethodUseCase_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCurrentTradingMethodUseCase_Factory(preferencesRepositoryProvider, dispatcherProvider);
  }

  public static GetCurrentTradingMethodUseCase newInstance(
      PreferencesRepository preferencesRepository, CoroutineDispatcher dispatcher) {
    // Direct construction without providers, for code that already has both dependencies.
    return new GetCurrentTradingMethodUseCase(preferencesRepository, dispatcher);
  }
}
