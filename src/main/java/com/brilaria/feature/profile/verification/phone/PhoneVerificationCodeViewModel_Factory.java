/*
 * Builds PhoneVerificationCodeViewModel instances for Dagger from two use-case providers. The
 * constructor only stores the providers. get() asks each provider for a value at call time and
 * passes both to newInstance, which calls the view model constructor. The two create overloads
 * accept either javax.inject or Dagger providers, and adapt the javax.inject ones through
 * Providers.asDaggerProvider.
 */
package com.brilaria.feature.profile.verification.phone;

import com.brilaria.core.domain.verification.VerifyPhoneCodeUseCase;
import com.brilaria.core.domain.verification.VerifyPhoneRequestCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PhoneVerificationCodeViewModel_Factory implements Factory<PhoneVerificationCodeViewModel> {
  private final Provider<VerifyPhoneCodeUseCase> verifyPhoneCodeUseCaseProvider;

  private final Provider<VerifyPhoneRequestCodeUseCase> verifyPhoneRequestCodeUseCaseProvider;

  public PhoneVerificationCodeViewModel_Factory(
      Provider<VerifyPhoneCodeUseCase> verifyPhoneCodeUseCaseProvider,
      Provider<VerifyPhoneRequestCodeUseCase> verifyPhoneRequestCodeUseCaseProvider) {
    this.verifyPhoneCodeUseCaseProvider = verifyPhoneCodeUseCaseProvider;
    this.verifyPhoneRequestCodeUseCaseProvider = verifyPhoneRequestCodeUseCaseProvider;
  }

  @Override
  public PhoneVerificationCodeViewModel get() {
    // Both providers are queried on every get() call, so whether the use cases are shared or new
    // per view model depends on their own bindings, not on this factory.
    return newInstance(verifyPhoneCodeUseCaseProvider.get(), verifyPhoneRequestCodeUseCaseProvider.get());
  }

  public static PhoneVerificationCodeViewModel_Factory create(
      javax.inject.Provider<VerifyPhoneCodeUseCase> verifyPhoneCodeUseCaseProvider,
      javax.inject.Provider<VerifyPhoneRequestCodeUseCase> verifyPhoneRequestCodeUseCaseProvider) {
    // Wraps each javax.inject provider so that the stored fields keep a single Dagger provider
    // type.
    return new PhoneVerificationCodeViewModel_Factory(Providers.asDaggerProvider(verifyPhoneCodeUseCaseProvider), Providers.asDaggerProvider(verifyPhoneRequestCodeUseCaseProvider));
  }

  public static PhoneVerificationCodeViewModel_Factory create(
      Provider<VerifyPhoneCodeUseCase> verifyPhoneCodeUseCaseProvider,
      Provider<VerifyPhoneRequestCodeUseCase> verifyPhoneRequestCodeUseCaseProvider) {
    return new PhoneVerificationCodeViewModel_Factory(verifyPhoneCodeUseCaseProvider, verifyPhoneRequestCodeUseCaseProvider);
  }

  public static PhoneVerificationCodeViewModel newInstance(VerifyPhoneCodeUseCase verifyPhoneCodeUseCase,
      VerifyPhoneRequestCodeUseCase verifyPhoneRequestCodeUseCase) {
    return new PhoneVerificationCodeViewModel(verifyPhoneCodeUseCase, verifyPhoneRequestCodeUseCase);
  }
}
