/*
 * Provides GetUserCountChartDataUseCase objects from the same two dependencies as the about-us
 * statistics factory: a statistics repository and a coroutine dispatcher. Both are resolved in
 * that order on each get() call and passed to newInstance.
 */
package com.brilaria.core.domain.profile.about_us;

import com.brilaria.core.domain.statistics.repository.StatisticsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserCountChartDataUseCase_Factory implements Factory<GetUserCountChartDataUseCase> {
  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetUserCountChartDataUseCase_Factory(
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUserCountChartDataUseCase get() {
    // No caching here: two get() calls create two use cases, each holding whatever its providers
    // return at that moment.
    return newInstance(statisticsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetUserCountChartDataUseCase_Factory create(
      javax.inject.Provider<StatisticsRepository> statisticsRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider before they are stored in
    // the dagger.internal.Provider fields.
    return new GetUserCountChartDataUseCase_Factory(Providers.asDaggerProvider(statisticsRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetUserCountChartDataUseCase_Factory create(
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Dagger-internal providers are stored without wrapping.
    return new GetUserCountChartDataUseCase_Factory(statisticsRepositoryProvider, dispatcherProvider);
  }

  public static GetUserCountChartDataUseCase newInstance(StatisticsRepository statisticsRepository,
      CoroutineDispatcher dispatcher) {
    // A plain constructor call with no provider involved.
    return new GetUserCountChartDataUseCase(statisticsRepository, dispatcher);
  }
}
