/*
 * Produces ValidatePersonalDataUseCase instances for injection, each built from a coroutine
 * dispatcher and a CredentialsService. The providers are captured by the constructor or a create
 * overload and resolved afresh by get. The two values reach the use case constructor through the
 * static newInstance, which callers may also use directly with ready objects.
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
public final class ValidatePersonalDataUseCase_Factory implements Factory<ValidatePersonalDataUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CredentialsService> credentialsServiceProvider;

  public ValidatePersonalDataUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  @Override
  public ValidatePersonalDataUseCase get() {
    // The dispatcher is fetched first, then the service, and a fresh use case wraps them.
    return newInstance(dispatcherProvider.get(), credentialsServiceProvider.get());
  }

  public static ValidatePersonalDataUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CredentialsService> credentialsServiceProvider) {
    // Both javax.inject providers go through Providers.asDaggerProvider before they reach the
    // constructor.
    return new ValidatePersonalDataUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(credentialsServiceProvider));
  }

  public static ValidatePersonalDataUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    return new ValidatePersonalDataUseCase_Factory(dispatcherProvider, credentialsServiceProvider);
  }

  // Bypasses the providers entirely and forwards its two arguments to the constructor.
  public static ValidatePersonalDataUseCase newInstance(CoroutineDispatcher dispatcher,
      CredentialsService credentialsService) {
    return new ValidatePersonalDataUseCase(dispatcher, credentialsService);
  }
}
