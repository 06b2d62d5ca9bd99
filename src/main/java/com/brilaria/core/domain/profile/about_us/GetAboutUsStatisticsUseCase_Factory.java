/*
 * Provides GetAboutUsStatisticsUseCase objects built from a statistics repository and a coroutine
 * dispatcher. get() resolves both stored providers in that order and delegates to newInstance, so
 * every call yields a separate use case instance.
 */
package com.brilaria.core.domain.profile.about_us;

import com.brilaria.core.domain.statistics.repository.StatisticsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAboutUsStatisticsUseCase_Factory implements Factory<GetAboutUsStatisticsUseCase> {
  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAboutUsStatisticsUseCase_Factory(
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // These assignments run once; because the fields are final, the factory's state is fixed after
    // construction.
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAboutUsStatisticsUseCase get() {
    // A null provider field fails here with NullPointerException, not when the factory is
    // constructed.
    return newInstance(statisticsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetAboutUsStatisticsUseCase_Factory create(
      javax.inject.Provider<StatisticsRepository> statisticsRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, because the
    // constructor accepts only dagger.internal.Provider.
    return new GetAboutUsStatisticsUseCase_Factory(Providers.asDaggerProvider(statisticsRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetAboutUsStatisticsUseCase_Factory create(
      Provider<StatisticsRepository> statisticsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAboutUsStatisticsUseCase_Factory(statisticsRepositoryProvider, dispatcherProvider);
  }

  public static GetAboutUsStatisticsUseCase newInstance(StatisticsRepository statisticsRepository,
      CoroutineDispatcher dispatcher) {
    // Argument order must match the use case constructor: repository, then dispatcher.
    return new GetAboutUsStatisticsUseCase(statisticsRepository, dispatcher);
  }
}
