/*
 * Supplies SendResetPasswordCodeUseCase objects to the injection graph, built from a
 * CredentialsService provider and a coroutine dispatcher provider. The service comes first in the
 * fields and in every parameter list, so callers of create must pass the providers in that order.
 * This matches the argument order newInstance passes to the constructor.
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
public final class SendResetPasswordCodeUseCase_Factory implements Factory<SendResetPasswordCodeUseCase> {
  private final Provider<CredentialsService> credentialsServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SendResetPasswordCodeUseCase_Factory(
      Provider<CredentialsService> credentialsServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.credentialsServiceProvider = credentialsServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SendResetPasswordCodeUseCase get() {
    // Resolves the service and then the dispatcher on every call, so this factory never caches an
    // instance.
    return newInstance(credentialsServiceProvider.get(), dispatcherProvider.get());
  }

  public static SendResetPasswordCodeUseCase_Factory create(
      javax.inject.Provider<CredentialsService> credentialsServiceProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each plain javax.inject provider is adapted with Providers.asDaggerProvider before it is
    // stored.
    return new SendResetPasswordCodeUseCase_Factory(Providers.asDaggerProvider(credentialsServiceProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SendResetPasswordCodeUseCase_Factory create(
      Provider<CredentialsService> credentialsServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Stores the given dagger providers as they are, without wrapping.
    return new SendResetPasswordCodeUseCase_Factory(credentialsServiceProvider, dispatcherProvider);
  }

  public static SendResetPasswordCodeUseCase newInstance(CredentialsService credentialsService,
      CoroutineDispatcher dispatcher) {
    return new SendResetPasswordCodeUseCase(credentialsService, dispatcher);
  }
}
