/*
 * Builds AuthorizationScreenViewModel instances from a single provider of
 * GetLatestCredentialsUseCase. get() takes a use case from the provider and hands it to
 * newInstance, which calls the constructor. The two create overloads differ only in whether a
 * javax.inject.Provider must first be wrapped with Providers.asDaggerProvider.
 */
package com.brilaria.feature.auth.authorization;

import com.brilaria.core.domain.authorization.usecase.GetLatestCredentialsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuthorizationScreenViewModel_Factory implements Factory<AuthorizationScreenViewModel> {
  private final Provider<GetLatestCredentialsUseCase> getLatestCredentialsUseCaseProvider;

  public AuthorizationScreenViewModel_Factory(
      Provider<GetLatestCredentialsUseCase> getLatestCredentialsUseCaseProvider) {
    this.getLatestCredentialsUseCaseProvider = getLatestCredentialsUseCaseProvider;
  }

  @Override
  public AuthorizationScreenViewModel get() {
    // newInstance always calls the constructor, so two get() calls return two distinct view
    // models, even when the provider hands back the same use case both times.
    return newInstance(getLatestCredentialsUseCaseProvider.get());
  }

  public static AuthorizationScreenViewModel_Factory create(
      javax.inject.Provider<GetLatestCredentialsUseCase> getLatestCredentialsUseCaseProvider) {
    return new AuthorizationScreenViewModel_Factory(Providers.asDaggerProvider(getLatestCredentialsUseCaseProvider));
  }

  public static AuthorizationScreenViewModel_Factory create(
      Provider<GetLatestCredentialsUseCase> getLatestCredentialsUseCaseProvider) {
    return new AuthorizationScreenViewModel_Factory(getLatestCredentialsUseCaseProvider);
  }

  public static AuthorizationScreenViewModel newInstance(
      GetLatestCredentialsUseCase getLatestCredentialsUseCase) {
    return new AuthorizationScreenViewModel(getLatestCredentialsUseCase);
  }
}
