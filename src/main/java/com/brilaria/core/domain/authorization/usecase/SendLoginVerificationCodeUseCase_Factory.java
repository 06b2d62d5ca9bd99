/*
 * Builds SendLoginVerificationCodeUseCase instances for dependency injection from two providers,
 * one for a coroutine dispatcher and one for a CredentialsService. The static create overloads
 * make the factory, and get resolves both providers and passes the results to newInstance, which
 * calls the constructor.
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
public final class SendLoginVerificationCodeUseCase_Factory implements Factory<SendLoginVerificationCodeUseCase> {
  // The provider is held rather than resolved, so the dispatcher is looked up each time get runs
  // and not when the factory is built.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CredentialsService> credentialsServiceProvider;

  public SendLoginVerificationCodeUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  @Override
  public SendLoginVerificationCodeUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher is obtained before the service,
    // and each call yields a new use case.
    return newInstance(dispatcherProvider.get(), credentialsServiceProvider.get());
  }

  public static SendLoginVerificationCodeUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CredentialsService> credentialsServiceProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider so both fields hold
    // one provider type.
    return new SendLoginVerificationCodeUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(credentialsServiceProvider));
  }

  public static SendLoginVerificationCodeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    return new SendLoginVerificationCodeUseCase_Factory(dispatcherProvider, credentialsServiceProvider);
  }

  public static SendLoginVerificationCodeUseCase newInstance(CoroutineDispatcher dispatcher,
      CredentialsService credentialsService) {
    return new SendLoginVerificationCodeUseCase(dispatcher, credentialsService);
  }
}
