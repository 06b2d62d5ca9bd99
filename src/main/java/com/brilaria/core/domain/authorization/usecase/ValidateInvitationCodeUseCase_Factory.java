/*
 * Creates ValidateInvitationCodeUseCase objects on request by combining a coroutine dispatcher and
 * a CredentialsService drawn from injected providers. The factory is made once through one of the
 * create overloads. Each later get asks both providers for a value and hands the two values to
 * newInstance.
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
public final class ValidateInvitationCodeUseCase_Factory implements Factory<ValidateInvitationCodeUseCase> {
  // Source of the dispatcher, which goes to the use case as its first constructor argument.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CredentialsService> credentialsServiceProvider;

  public ValidateInvitationCodeUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  @Override
  public ValidateInvitationCodeUseCase get() {
    // No caching happens here: two get calls give two distinct use cases, though they may share
    // whatever objects the providers return.
    return newInstance(dispatcherProvider.get(), credentialsServiceProvider.get());
  }

  public static ValidateInvitationCodeUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CredentialsService> credentialsServiceProvider) {
    // This variant adapts both javax.inject arguments with Providers.asDaggerProvider, so either
    // provider kind ends up in the same constructor.
    return new ValidateInvitationCodeUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(credentialsServiceProvider));
  }

  public static ValidateInvitationCodeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    return new ValidateInvitationCodeUseCase_Factory(dispatcherProvider, credentialsServiceProvider);
  }

  public static ValidateInvitationCodeUseCase newInstance(CoroutineDispatcher dispatcher,
      CredentialsService credentialsService) {
    return new ValidateInvitationCodeUseCase(dispatcher, credentialsService);
  }
}
