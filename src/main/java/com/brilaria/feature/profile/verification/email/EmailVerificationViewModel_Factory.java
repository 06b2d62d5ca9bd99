/*
 * Builds EmailVerificationViewModel instances from a provider of the request-code use case and a
 * provider of Localization. Each get() reads both providers and passes the values to newInstance,
 * which calls the view model constructor. Callers holding javax.inject providers use the first
 * create overload, which adapts them with Providers.asDaggerProvider. The second overload stores
 * Dagger providers directly.
 */
package com.brilaria.feature.profile.verification.email;

import com.brilaria.core.domain.authorization.usecase.VerifyEmailRequestCodeUseCase;
import com.brilaria.designsystem.localization.Localization;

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
public final class EmailVerificationViewModel_Factory implements Factory<EmailVerificationViewModel> {
  private final Provider<VerifyEmailRequestCodeUseCase> verifyEmailRequestCodeUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  public EmailVerificationViewModel_Factory(
      Provider<VerifyEmailRequestCodeUseCase> verifyEmailRequestCodeUseCaseProvider,
      Provider<Localization> localizationProvider) {
    this.verifyEmailRequestCodeUseCaseProvider = verifyEmailRequestCodeUseCaseProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public EmailVerificationViewModel get() {
    // Each call builds a new view model, reading the use case provider before the localization
    // provider.
    return newInstance(verifyEmailRequestCodeUseCaseProvider.get(), localizationProvider.get());
  }

  public static EmailVerificationViewModel_Factory create(
      javax.inject.Provider<VerifyEmailRequestCodeUseCase> verifyEmailRequestCodeUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Wraps both javax.inject providers, because the constructor accepts only
    // dagger.internal.Provider.
    return new EmailVerificationViewModel_Factory(Providers.asDaggerProvider(verifyEmailRequestCodeUseCaseProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static EmailVerificationViewModel_Factory create(
      Provider<VerifyEmailRequestCodeUseCase> verifyEmailRequestCodeUseCaseProvider,
      Provider<Localization> localizationProvider) {
    return new EmailVerificationViewModel_Factory(verifyEmailRequestCodeUseCaseProvider, localizationProvider);
  }

  // Static construction path shared by get() and by callers that already hold both dependencies.
  public static EmailVerificationViewModel newInstance(
      VerifyEmailRequestCodeUseCase verifyEmailRequestCodeUseCase, Localization localization) {
    return new EmailVerificationViewModel(verifyEmailRequestCodeUseCase, localization);
  }
}
