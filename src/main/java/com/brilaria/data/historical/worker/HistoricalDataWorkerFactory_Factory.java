/*
 * Builds HistoricalDataWorkerFactory objects for Dagger from two providers, one for
 * HistoricalDataService and one for SessionService. Each get call pulls one value from each
 * provider and passes both to newInstance, which calls the constructor directly. Either create
 * overload can be used; the javax.inject one first converts both providers through
 * Providers.asDaggerProvider.
 */
package com.brilaria.data.historical.worker;

import com.brilaria.core.domain.historical.service.HistoricalDataService;
import com.brilaria.core.domain.session.service.SessionService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HistoricalDataWorkerFactory_Factory implements Factory<HistoricalDataWorkerFactory> {
  private final Provider<HistoricalDataService> historicalDataServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public HistoricalDataWorkerFactory_Factory(
      Provider<HistoricalDataService> historicalDataServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.historicalDataServiceProvider = historicalDataServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public HistoricalDataWorkerFactory get() {
    // Java evaluates arguments left to right, so the history service is obtained before the
    // session service, and a throwing history provider means the session provider is never
    // queried.
    return newInstance(historicalDataServiceProvider.get(), sessionServiceProvider.get());
  }

  public static HistoricalDataWorkerFactory_Factory create(
      javax.inject.Provider<HistoricalDataService> historicalDataServiceProvider,
      javax.inject.Provider<SessionService> sessionServiceProvider) {
    return new HistoricalDataWorkerFactory_Factory(Providers.asDaggerProvider(historicalDataServiceProvider), Providers.asDaggerProvider(sessionServiceProvider));
  }

  public static HistoricalDataWorkerFactory_Factory create(
      Provider<HistoricalDataService> historicalDataServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new HistoricalDataWorkerFactory_Factory(historicalDataServiceProvider, sessionServiceProvider);
  }

  public static HistoricalDataWorkerFactory newInstance(
      HistoricalDataService historicalDataService, SessionService sessionService) {
    // Neither service is checked for null here; both go straight to the constructor.
    return new HistoricalDataWorkerFactory(historicalDataService, sessionService);
  }
}
