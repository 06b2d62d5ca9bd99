/*
 * Builds SetShouldShowMaintenanceUseCase objects from a CoroutineDispatcher provider and a
 * MaintenanceRepository provider. Construction only records the two providers. get() resolves both
 * at call time and hands them, dispatcher first, to newInstance, which calls the use case
 * constructor. Each get() therefore returns a separate use case instance.
 */
package com.brilaria.core.domain.maintenance.usecase;

import com.brilaria.core.domain.maintenance.repository.MaintenanceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class SetShouldShowMaintenanceUseCase_Factory implements Factory<SetShouldShowMaintenanceUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  public SetShouldShowMaintenanceUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
  }

  @Override
  public SetShouldShowMaintenanceUseCase get() {
    // The dispatcher is fetched before the repository because that is the constructor's parameter
    // order. No result is cached between calls.
    return newInstance(dispatcherProvider.get(), maintenanceRepositoryProvider.get());
  }

  public static SetShouldShowMaintenanceUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    // Overload for javax.inject providers: Providers.asDaggerProvider wraps each one so the fields
    // hold only the dagger.internal provider type.
    return new SetShouldShowMaintenanceUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(maintenanceRepositoryProvider));
  }

  public static SetShouldShowMaintenanceUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    return new SetShouldShowMaintenanceUseCase_Factory(dispatcherProvider, maintenanceRepositoryProvider);
  }

  public static SetShouldShowMaintenanceUseCase newInstance(CoroutineDispatcher dispatcher,
      MaintenanceRepository maintenanceRepository) {
    // Shared construction point: get() delegates here, and callers with both dependencies in hand
    // can call it directly.
    return new SetShouldShowMaintenanceUseCase(dispatcher, maintenanceRepository);
  }
}
