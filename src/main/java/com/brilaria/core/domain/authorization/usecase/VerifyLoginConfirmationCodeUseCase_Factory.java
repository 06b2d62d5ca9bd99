/*
 * Provides VerifyLoginConfirmationCodeUseCase instances, each assembled from a coroutine
 * dispatcher and a CredentialsService. create builds the factory around two providers, and get
 * resolves them in that order and then calls newInstance.
 */
package com.brilaria.core.domain.authorization.usecase;

import com.brilaria.core.domain.authorization.service.CredentialsService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyLoginConfirmationCodeUseCase_Factory implements Factory<VerifyLoginConfirmationCodeUseCase> {
  // The provider fields are final and set once, so one factory always draws from the same two
  // sources.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CredentialsService> credentialsServiceProvider;

  public VerifyLoginConfirmationCodeUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  @Override
  public VerifyLoginConfirmationCodeUseCase get() {
    // Nothing is memoized: every get call resolves both providers again and constructs a new use
    // case.
    return newInstance(dispatcherProvider.get(), credentialsServiceProvider.get());
  }

  public static VerifyLoginConfirmationCodeUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CredentialsService> credentialsServiceProvider) {
    // Providers.asDaggerProvider adapts the javax.inject arguments to the dagger Provider type the
    // constructor expects.
    return new VerifyLoginConfirmationCodeUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(credentialsServiceProvider));
  }

  public static VerifyLoginConfirmationCodeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    return new VerifyLoginConfirmationCodeUseCase_Factory(dispatcherProvider, credentialsServiceProvider);
  }

  public static VerifyLoginConfirmationCodeUseCase newInstance(CoroutineDispatcher dispatcher,
      CredentialsService credentialsService) {
    // The parameter order here, dispatcher then service, must match the use case constructor.
    return new VerifyLoginConfirmationCodeUseCase(dispatcher, credentialsService);
  }
}
