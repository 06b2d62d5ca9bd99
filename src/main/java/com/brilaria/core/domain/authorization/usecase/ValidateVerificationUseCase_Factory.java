/*
 * Makes ValidateVerificationUseCase objects from a coroutine dispatcher provider and a
 * CredentialsService provider. Neither provider is called when the factory is constructed.
 * Resolution waits until get, which then hands the building to newInstance.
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
public final class ValidateVerificationUseCase_Factory implements Factory<ValidateVerificationUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Source of the CredentialsService, which the use case takes as its second constructor argument.
  private final Provider<CredentialsService> credentialsServiceProvider;

  public ValidateVerificationUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  @Override
  public ValidateVerificationUseCase get() {
    // Each call resolves both providers, dispatcher first, and returns a new use case rather than
    // a stored one.
    return newInstance(dispatcherProvider.get(), credentialsServiceProvider.get());
  }

  public static ValidateVerificationUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CredentialsService> credentialsServiceProvider) {
    // Adapts the javax.inject providers with Providers.asDaggerProvider so the stored fields share
    // one type.
    return new ValidateVerificationUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(credentialsServiceProvider));
  }

  public static ValidateVerificationUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    // Dagger-typed providers are kept unchanged.
    return new ValidateVerificationUseCase_Factory(dispatcherProvider, credentialsServiceProvider);
  }

  public static ValidateVerificationUseCase newInstance(CoroutineDispatcher dispatcher,
      CredentialsService credentialsService) {
    return new ValidateVerificationUseCase(dispatcher, credentialsService);
  }
}
