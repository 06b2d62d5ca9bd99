/*
 * Builds SetLeadersPredefinedFilterUseCase objects on demand from three providers: leaders
 * repository, coroutine dispatcher and copy-trading analytics interactor. The constructor only
 * stores the providers. The actual lookup happens inside get(), which resolves all three and
 * forwards them through newInstance to the use case constructor. Two create overloads accept
 * either javax.inject or dagger.internal providers and end up with the same stored form.
 */
package com.brilaria.core.domain.leaders;

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor;
import com.brilaria.core.domain.leaders.repository.LeadersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class SetLeadersPredefinedFilterUseCase_Factory implements Factory<SetLeadersPredefinedFilterUseCase> {
  private final Provider<LeadersRepository> leadersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider;

  public SetLeadersPredefinedFilterUseCase_Factory(
      Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    this.leadersRepositoryProvider = leadersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.copyTradingAnalyticsProvider = copyTradingAnalyticsProvider;
  }

  @Override
  public SetLeadersPredefinedFilterUseCase get() {
    // No instance is cached here, so repeated get() calls return distinct use case objects. Any
    // sharing of the underlying repository, dispatcher or analytics interactor comes from the
    // providers themselves.
    return newInstance(leadersRepositoryProvider.get(), dispatcherProvider.get(), copyTradingAnalyticsProvider.get());
  }

  public static SetLeadersPredefinedFilterUseCase_Factory create(
      javax.inject.Provider<LeadersRepository> leadersRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider before construction, so
    // the constructor sees only one provider type.
    return new SetLeadersPredefinedFilterUseCase_Factory(Providers.asDaggerProvider(leadersRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(copyTradingAnalyticsProvider));
  }

  public static SetLeadersPredefinedFilterUseCase_Factory create(
      Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    return new SetLeadersPredefinedFilterUseCase_Factory(leadersRepositoryProvider, dispatcherProvider, copyTradingAnalyticsProvider);
  }

  /**
   * Calls the constructor directly with already-resolved values. The argument order must stay
   * aligned with SetLeadersPredefinedFilterUseCase's constructor signature.
   */
  public static SetLeadersPredefinedFilterUseCase newInstance(LeadersRepository leadersRepository,
      CoroutineDispatcher dispatcher, CopyTradingAnalyticsInteractor copyTradingAnalytics) {
    return new SetLeadersPredefinedFilterUseCase(leadersRepository, dispatcher, copyTradingAnalytics);
  }
}
