/*
 * Supplies PhoneVerificationViewModel instances to Dagger by combining a request-code use case, a
 * country lookup use case and a phone number utility. Each dependency is held as a provider and is
 * resolved only when get() runs. The resolved values then go, in fixed order, to newInstance,
 * which invokes the view model constructor directly. The static create methods build the factory
 * from either kind of provider.
 */
package com.brilaria.feature.profile.verification.phone;

import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase;
import com.brilaria.core.domain.verification.VerifyPhoneRequestCodeUseCase;
import com.brilaria.core.util.ForexPhoneNumberUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PhoneVerificationViewModel_Factory implements Factory<PhoneVerificationViewModel> {
  private final Provider<VerifyPhoneRequestCodeUseCase> verifyPhoneRequestCodeUseCaseProvider;

  private final Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider;

  /**
   * The utility comes through a provider like the use cases do, so it is fetched again on each
   * get() call.
   */
  private final Provider<ForexPhoneNumberUtils> phoneUtilsProvider;

  public PhoneVerificationViewModel_Factory(
      Provider<VerifyPhoneRequestCodeUseCase> verifyPhoneRequestCodeUseCaseProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<ForexPhoneNumberUtils> phoneUtilsProvider) {
    this.verifyPhoneRequestCodeUseCaseProvider = verifyPhoneRequestCodeUseCaseProvider;
    this.getDetectedOrDefaultCountryUseCaseProvider = getDetectedOrDefaultCountryUseCaseProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
  }

  @Override
  public PhoneVerificationViewModel get() {
    // Argument order must match newInstance's parameter list. All three types differ, so swapping
    // any two providers fails to compile.
    return newInstance(verifyPhoneRequestCodeUseCaseProvider.get(), getDetectedOrDefaultCountryUseCaseProvider.get(), phoneUtilsProvider.get());
  }

  public static PhoneVerificationViewModel_Factory create(
      javax.inject.Provider<VerifyPhoneRequestCodeUseCase> verifyPhoneRequestCodeUseCaseProvider,
      javax.inject.Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      javax.inject.Provider<ForexPhoneNumberUtils> phoneUtilsProvider) {
    // The javax.inject overload adapts each provider with Providers.asDaggerProvider and then
    // delegates to the same constructor.
    return new PhoneVerificationViewModel_Factory(Providers.asDaggerProvider(verifyPhoneRequestCodeUseCaseProvider), Providers.asDaggerProvider(getDetectedOrDefaultCountryUseCaseProvider), Providers.asDaggerProvider(phoneUtilsProvider));
  }

  public static PhoneVerificationViewModel_Factory create(
      Provider<VerifyPhoneRequestCodeUseCase> verifyPhoneRequestCodeUseCaseProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<ForexPhoneNumberUtils> phoneUtilsProvider) {
    return new PhoneVerificationViewModel_Factory(verifyPhoneRequestCodeUseCaseProvider, getDetectedOrDefaultCountryUseCaseProvider, phoneUtilsProvider);
  }

  public static PhoneVerificationViewModel newInstance(
      VerifyPhoneRequestCodeUseCase verifyPhoneRequestCodeUseCase,
      GetDetectedOrDefaultCountryUseCase getDetectedOrDefaultCountryUseCase,
      ForexPhoneNumberUtils phoneUtils) {
    // Because this method is static, callers that already hold the three dependencies can build a
    // view model without creating a factory.
    return new PhoneVerificationViewModel(verifyPhoneRequestCodeUseCase, getDetectedOrDefaultCountryUseCase, phoneUtils);
  }
}
