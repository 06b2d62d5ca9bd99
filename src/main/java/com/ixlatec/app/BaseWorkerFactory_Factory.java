/*
 * Builds BaseWorkerFactory objects from a LoginWorkerFactory and a HistoricalDataWorkerFactory,
 * implementing Dagger's Factory interface. The two providers are stored once. Each get() asks both
 * providers for a value and passes them to newInstance, which calls the BaseWorkerFactory
 * constructor, so every get() yields a new BaseWorkerFactory unless the caller caches it.
 */
package com.ixlatec.app;

import com.brilaria.core.domain.authorization.worker_factory.LoginWorkerFactory;
import com.brilaria.data.historical.worker.HistoricalDataWorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseWorkerFactory_Factory implements Factory<BaseWorkerFactory> {
  private final Provider<LoginWorkerFactory> loginWorkerFactoryProvider;

  private final Provider<HistoricalDataWorkerFactory> historicalDataWorkerFactoryProvider;

  public BaseWorkerFactory_Factory(Provider<LoginWorkerFactory> loginWorkerFactoryProvider,
      Provider<HistoricalDataWorkerFactory> historicalDataWorkerFactoryProvider) {
    this.loginWorkerFactoryProvider = loginWorkerFactoryProvider;
    this.historicalDataWorkerFactoryProvider = historicalDataWorkerFactoryProvider;
  }

  @Override
  public BaseWorkerFactory get() {
    // Java evaluates arguments left to right, so loginWorkerFactoryProvider.get() runs before the
    // historical provider's get().
    return newInstance(loginWorkerFactoryProvider.get(), historicalDataWorkerFactoryProvider.get());
  }

  public static BaseWorkerFactory_Factory create(
      javax.inject.Provider<LoginWorkerFactory> loginWorkerFactoryProvider,
      javax.inject.Provider<HistoricalDataWorkerFactory> historicalDataWorkerFactoryProvider) {
    // Adapts the javax.inject providers so the constructor sees only dagger.internal.Provider.
    return new BaseWorkerFactory_Factory(Providers.asDaggerProvider(loginWorkerFactoryProvider), Providers.asDaggerProvider(historicalDataWorkerFactoryProvider));
  }

  public static BaseWorkerFactory_Factory create(
      Provider<LoginWorkerFactory> loginWorkerFactoryProvider,
      Provider<HistoricalDataWorkerFactory> historicalDataWorkerFactoryProvider) {
    return new BaseWorkerFactory_Factory(loginWorkerFactoryProvider, historicalDataWorkerFactoryProvider);
  }

  public static BaseWorkerFactory newInstance(LoginWorkerFactory loginWorkerFactory,
      HistoricalDataWorkerFactory historicalDataWorkerFactory) {
    return new BaseWorkerFactory(loginWorkerFactory, historicalDataWorkerFactory);
  }
}
