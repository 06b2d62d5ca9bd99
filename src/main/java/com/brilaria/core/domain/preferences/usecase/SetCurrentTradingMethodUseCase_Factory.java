/*
 * Supplies SetCurrentTradingMethodUseCase instances in the same way as the getter's factory. The
 * preferences repository and coroutine dispatcher providers are kept in final fields, resolved on
 * each get() call and handed to newInstance in that order.
 */
package com.brilaria.core.domain.preferences.usecase;

import com.brilaria.core.domain.preferences.repository.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetCurrentTradingMethodUseCase_Factory implements Factory<SetCurrentTradingMethodUseCase> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetCurrentTradingMethodUseCase_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only the providers are kept; nothing is resolved until get(), so building the factory never
    // touches the repository.
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetCurrentTradingMethodUseCase get() {
    return newInstance(preferencesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetCurrentTradingMethodUseCase_Factory create(
      javax.inject.Provider<PreferencesRepository> preferencesRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider so they fit the
    // dagger.internal.Provider fields.
    return new SetCurrentTradingMethodUseCase_Factory(Providers.asDaggerProvider(preferencesRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SetCurrentTradingMethodUseCase_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Dagger-internal providers pass through unchanged.
    return new SetCurrentTradingMethodUseCase_Factory(preferencesRepositoryProvider, dispatcherProvider);
  }

  public static SetCurrentTradingMethodUseCase newInstance(
      PreferencesRepository preferencesRepository, CoroutineDispatcher dispatcher) {
    // Public so that callers with ready dependencies can build the use case without any provider.
    return new SetCurrentTradingMethodUseCase(preferencesRepository, dispatcher);
  }
}
