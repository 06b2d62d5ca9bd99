/*
 * Builds CallUsViewModel instances for Dagger from a single GetCallUsConfigUseCase provider. Two
 * create overloads accept javax.inject or Dagger providers, get resolves the use case on each
 * call, and newInstance does the construction.
 */
package com.brilaria.feature.profile.call_us;

import com.brilaria.core.domain.config.usecase.GetCallUsConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallUsViewModel_Factory implements Factory<CallUsViewModel> {
  private final Provider<GetCallUsConfigUseCase> getCallUsConfigUseCaseProvider;

  public CallUsViewModel_Factory(Provider<GetCallUsConfigUseCase> getCallUsConfigUseCaseProvider) {
    this.getCallUsConfigUseCaseProvider = getCallUsConfigUseCaseProvider;
  }

  @Override
  public CallUsViewModel get() {
    // Each call asks the provider for the use case again and returns a new view model.
    return newInstance(getCallUsConfigUseCaseProvider.get());
  }

  public static CallUsViewModel_Factory create(
      javax.inject.Provider<GetCallUsConfigUseCase> getCallUsConfigUseCaseProvider) {
    // Wraps the javax.inject provider so the stored field always has Dagger's Provider type.
    return new CallUsViewModel_Factory(Providers.asDaggerProvider(getCallUsConfigUseCaseProvider));
  }

  public static CallUsViewModel_Factory create(
      Provider<GetCallUsConfigUseCase> getCallUsConfigUseCaseProvider) {
    return new CallUsViewModel_Factory(getCallUsConfigUseCaseProvider);
  }

  public static CallUsViewModel newInstance(GetCallUsConfigUseCase getCallUsConfigUseCase) {
    return new CallUsViewModel(getCallUsConfigUseCase);
  }
}
