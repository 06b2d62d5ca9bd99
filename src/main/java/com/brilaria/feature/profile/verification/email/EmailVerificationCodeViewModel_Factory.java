/*
 * Builds EmailVerificationCodeViewModel instances from two providers: one for the use case that
 * verifies an email code and one for the use case that requests a code. Each get() reads both
 * providers and passes the values to newInstance, which calls the view model constructor. The
 * create overloads accept either javax.inject or Dagger providers; the javax ones are adapted
 * before reaching the constructor.
 */
package com.brilaria.feature.profile.verification.email;

import com.brilaria.core.domain.authorization.usecase.VerifyEmailRequestCodeUseCase;
import com.brilaria.core.domain.verification.VerifyEmailCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EmailVerificationCodeViewModel_Factory implements Factory<EmailVerificationCodeViewModel> {
  private final Provider<VerifyEmailCodeUseCase> verifyEmailCodeUseCaseProvider;

  private final Provider<VerifyEmailRequestCodeUseCase> verifyEmailRequestCodeUseCaseProvider;

  public EmailVerificationCodeViewModel_Factory(
      Provider<VerifyEmailCodeUseCase> verifyEmailCodeUseCaseProvider,
      Provider<VerifyEmailRequestCodeUseCase> verifyEmailRequestCodeUseCaseProvider) {
    this.verifyEmailCodeUseCaseProvider = verifyEmailCodeUseCaseProvider;
    this.verifyEmailRequestCodeUseCaseProvider = verifyEmailRequestCodeUseCaseProvider;
  }

  @Override
  public EmailVerificationCodeViewModel get() {
    // Each call builds a new view model, reading the verify provider before the request provider.
    return newInstance(verifyEmailCodeUseCaseProvider.get(), verifyEmailRequestCodeUseCaseProvider.get());
  }

  public static EmailVerificationCodeViewModel_Factory create(
      javax.inject.Provider<VerifyEmailCodeUseCase> verifyEmailCodeUseCaseProvider,
      javax.inject.Provider<VerifyEmailRequestCodeUseCase> verifyEmailRequestCodeUseCaseProvider) {
    // Wraps both javax.inject providers, because the constructor accepts only
    // dagger.internal.Provider.
    return new EmailVerificationCodeViewModel_Factory(Providers.asDaggerProvider(verifyEmailCodeUseCaseProvider), Providers.asDaggerProvider(verifyEmailRequestCodeUseCaseProvider));
  }

  public static EmailVerificationCodeViewModel_Factory create(
      Provider<VerifyEmailCodeUseCase> verifyEmailCodeUseCaseProvider,
      Provider<VerifyEmailRequestCodeUseCase> verifyEmailRequestCodeUseCaseProvider) {
    // These providers already have the constructor's type, so they are passed through unchanged.
    return new EmailVerificationCodeViewModel_Factory(verifyEmailCodeUseCaseProvider, verifyEmailRequestCodeUseCaseProvider);
  }

  // Static, so the view model can be built directly from resolved use cases; get() also goes
  // through this method.
  public static EmailVerificationCodeViewModel newInstance(
      VerifyEmailCodeUseCase verifyEmailCodeUseCase,
      VerifyEmailRequestCodeUseCase verifyEmailRequestCodeUseCase) {
    return new EmailVerificationCodeViewModel(verifyEmailCodeUseCase, verifyEmailRequestCodeUseCase);
  }
}
