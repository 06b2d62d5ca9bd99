/*
 * Builds VerifyEmailRequestCodeUseCase objects from a coroutine dispatcher and a
 * ProfileVerificationRepository, so its collaborator is the verification repository rather than a
 * CredentialsService. The factory keeps two providers and resolves them in get each time an
 * instance is requested. It then hands the values to newInstance, which invokes the use case
 * constructor.
 */
package com.brilaria.core.domain.authorization.usecase;

import com.brilaria.core.domain.verification.repository.ProfileVerificationRepository;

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
public final class VerifyEmailRequestCodeUseCase_Factory implements Factory<VerifyEmailRequestCodeUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The provider is not asked for a repository until get runs.
  private final Provider<ProfileVerificationRepository> profileVerificationRepositoryProvider;

  public VerifyEmailRequestCodeUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProfileVerificationRepository> profileVerificationRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.profileVerificationRepositoryProvider = profileVerificationRepositoryProvider;
  }

  @Override
  public VerifyEmailRequestCodeUseCase get() {
    // The dispatcher comes first and the repository second, with one new use case per call.
    return newInstance(dispatcherProvider.get(), profileVerificationRepositoryProvider.get());
  }

  public static VerifyEmailRequestCodeUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<ProfileVerificationRepository> profileVerificationRepositoryProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider, while the other create
    // overload takes dagger providers as they are.
    return new VerifyEmailRequestCodeUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(profileVerificationRepositoryProvider));
  }

  public static VerifyEmailRequestCodeUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProfileVerificationRepository> profileVerificationRepositoryProvider) {
    return new VerifyEmailRequestCodeUseCase_Factory(dispatcherProvider, profileVerificationRepositoryProvider);
  }

  // Static entry point for building a use case from objects already in hand, skipping the
  // providers.
  public static VerifyEmailRequestCodeUseCase newInstance(CoroutineDispatcher dispatcher,
      ProfileVerificationRepository profileVerificationRepository) {
    return new VerifyEmailRequestCodeUseCase(dispatcher, profileVerificationRepository);
  }
}
