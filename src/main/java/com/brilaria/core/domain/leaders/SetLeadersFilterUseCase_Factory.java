/*
 * Supplies SetLeadersFilterUseCase instances by pulling a LeadersRepository, a CoroutineDispatcher
 * and a CopyTradingAnalyticsInteractor from three stored providers and handing them to the use
 * case constructor. The factory holds providers rather than resolved values, so no dependency is
 * fetched until get() runs. Each get() call builds a new use case. The static create overloads
 * build the factory, and newInstance is the one construction point used both by get() and by
 * callers that already hold the three values.
 */
package com.brilaria.core.domain.leaders;

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor;
import com.brilaria.core.domain.leaders.repository.LeadersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class SetLeadersFilterUseCase_Factory implements Factory<SetLeadersFilterUseCase> {
  private final Provider<LeadersRepository> leadersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider;

  public SetLeadersFilterUseCase_Factory(Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    this.leadersRepositoryProvider = leadersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.copyTradingAnalyticsProvider = copyTradingAnalyticsProvider;
  }

  @Override
  public SetLeadersFilterUseCase get() {
    // Every call asks all three providers again, in constructor parameter order. Whether two use
    // cases share a repository, dispatcher or interactor therefore depends only on how those
    // providers are bound.
    return newInstance(leadersRepositoryProvider.get(), dispatcherProvider.get(), copyTradingAnalyticsProvider.get());
  }

  public static SetLeadersFilterUseCase_Factory create(
      javax.inject.Provider<LeadersRepository> leadersRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    // Overload for javax.inject providers: each one is adapted with Providers.asDaggerProvider, so
    // the fields always hold the dagger.internal provider type whichever overload was used.
    return new SetLeadersFilterUseCase_Factory(Providers.asDaggerProvider(leadersRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(copyTradingAnalyticsProvider));
  }

  public static SetLeadersFilterUseCase_Factory create(
      Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    return new SetLeadersFilterUseCase_Factory(leadersRepositoryProvider, dispatcherProvider, copyTradingAnalyticsProvider);
  }

  public static SetLeadersFilterUseCase newInstance(LeadersRepository leadersRepository,
      CoroutineDispatcher dispatcher, CopyTradingAnalyticsInteractor copyTradingAnalytics) {
    return new SetLeadersFilterUseCase(leadersRepository, dispatcher, copyTradingAnalytics);
  }
}
