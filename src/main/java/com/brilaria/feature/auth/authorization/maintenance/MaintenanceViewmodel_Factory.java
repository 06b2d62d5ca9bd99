/*
 * Builds MaintenanceViewmodel instances for Dagger from one provider of
 * SetShouldShowMaintenanceUseCase. The provider is stored at construction and asked again on each
 * get(), so whether view models share a use case depends on that provider's binding scope.
 * newInstance is the plain constructor call that get() uses.
 */
package com.brilaria.feature.auth.authorization.maintenance;

import com.brilaria.core.domain.maintenance.usecase.SetShouldShowMaintenanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MaintenanceViewmodel_Factory implements Factory<MaintenanceViewmodel> {
  /**
   * Kept as a provider rather than a value, so the use case is only obtained when a view model is
   * requested.
   */
  private final Provider<SetShouldShowMaintenanceUseCase> setShouldShowMaintenanceUseCaseProvider;

  public MaintenanceViewmodel_Factory(
      Provider<SetShouldShowMaintenanceUseCase> setShouldShowMaintenanceUseCaseProvider) {
    this.setShouldShowMaintenanceUseCaseProvider = setShouldShowMaintenanceUseCaseProvider;
  }

  @Override
  public MaintenanceViewmodel get() {
    return newInstance(setShouldShowMaintenanceUseCaseProvider.get());
  }

  /**
   * Adapts a javax.inject provider into Dagger's Provider type before delegating to the
   * constructor, so callers holding either kind of provider can build the factory.
   */
  public static MaintenanceViewmodel_Factory create(
      javax.inject.Provider<SetShouldShowMaintenanceUseCase> setShouldShowMaintenanceUseCaseProvider) {
    return new MaintenanceViewmodel_Factory(Providers.asDaggerProvider(setShouldShowMaintenanceUseCaseProvider));
  }

  public static MaintenanceViewmodel_Factory create(
      Provider<SetShouldShowMaintenanceUseCase> setShouldShowMaintenanceUseCaseProvider) {
    return new MaintenanceViewmodel_Factory(setShouldShowMaintenanceUseCaseProvider);
  }

  public static MaintenanceViewmodel newInstance(
      SetShouldShowMaintenanceUseCase setShouldShowMaintenanceUseCase) {
    return new MaintenanceViewmodel(setShouldShowMaintenanceUseCase);
  }
}
