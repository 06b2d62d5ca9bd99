/*
 * Builds CompletePersonalDataViewModel objects for Dagger from a single provider of
 * GetCompletePersonalDataStateUseCase. Each get() asks that provider for a use case and passes it
 * to newInstance, which calls the constructor, so every call returns a new view model. The create
 * overloads accept either a javax.inject.Provider, adapted with Providers.asDaggerProvider, or a
 * dagger.internal.Provider used as is.
 */
package com.brilaria.feature.auth.registration.complete_personal_data;

import com.brilaria.core.domain.user.usecase.GetCompletePersonalDataStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CompletePersonalDataViewModel_Factory implements Factory<CompletePersonalDataViewModel> {
  private final Provider<GetCompletePersonalDataStateUseCase> getCompletePersonalDataStateUseCaseProvider;

  public CompletePersonalDataViewModel_Factory(
      Provider<GetCompletePersonalDataStateUseCase> getCompletePersonalDataStateUseCaseProvider) {
    this.getCompletePersonalDataStateUseCaseProvider = getCompletePersonalDataStateUseCaseProvider;
  }

  @Override
  public CompletePersonalDataViewModel get() {
    // The provider is queried on every call, so how that provider is scoped decides whether two
    // view models share one use case.
    return newInstance(getCompletePersonalDataStateUseCaseProvider.get());
  }

  public static CompletePersonalDataViewModel_Factory create(
      javax.inject.Provider<GetCompletePersonalDataStateUseCase> getCompletePersonalDataStateUseCaseProvider) {
    return new CompletePersonalDataViewModel_Factory(Providers.asDaggerProvider(getCompletePersonalDataStateUseCaseProvider));
  }

  public static CompletePersonalDataViewModel_Factory create(
      Provider<GetCompletePersonalDataStateUseCase> getCompletePersonalDataStateUseCaseProvider) {
    return new CompletePersonalDataViewModel_Factory(getCompletePersonalDataStateUseCaseProvider);
  }

  public static CompletePersonalDataViewModel newInstance(
      GetCompletePersonalDataStateUseCase getCompletePersonalDataStateUseCase) {
    return new CompletePersonalDataViewModel(getCompletePersonalDataStateUseCase);
  }
}
