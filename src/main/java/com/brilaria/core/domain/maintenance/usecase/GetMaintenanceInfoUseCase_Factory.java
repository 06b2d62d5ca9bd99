/*
 * Supplies GetMaintenanceInfoUseCase instances by resolving a CoroutineDispatcher provider and a
 * MaintenanceRepository provider and passing them to the use case constructor. The providers are
 * stored untouched at construction and queried only in get(). That means every request for the use
 * case builds a new object. newInstance is the shared construction path used by get() and by
 * direct callers.
 */
package com.brilaria.core.domain.maintenance.usecase;

import com.brilaria.core.domain.maintenance.repository.MaintenanceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class GetMaintenanceInfoUseCase_Factory implements Factory<GetMaintenanceInfoUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  public GetMaintenanceInfoUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
  }

  @Override
  public GetMaintenanceInfoUseCase get() {
    // Unlike the leaders factories, the dispatcher comes first here, matching
    // GetMaintenanceInfoUseCase's constructor order. Both providers are re-queried on every call.
    return newInstance(dispatcherProvider.get(), maintenanceRepositoryProvider.get());
  }

  public static GetMaintenanceInfoUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before being stored.
    return new GetMaintenanceInfoUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(maintenanceRepositoryProvider));
  }

  public static GetMaintenanceInfoUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    return new GetMaintenanceInfoUseCase_Factory(dispatcherProvider, maintenanceRepositoryProvider);
  }

  public static GetMaintenanceInfoUseCase newInstance(CoroutineDispatcher dispatcher,
      MaintenanceRepository maintenanceRepository) {
    // Plain constructor call with already-resolved values. No instance is cached or reused.
    return new GetMaintenanceInfoUseCase(dispatcher, maintenanceRepository);
  }
}
