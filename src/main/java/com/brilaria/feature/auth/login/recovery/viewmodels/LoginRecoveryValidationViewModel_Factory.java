/*
 * Builds LoginRecoveryValidationViewModel instances for Dagger from six providers: phone-number
 * utilities, country detection, localization, email and phone validation use cases, and a version
 * name string. The providers are stored when the factory is constructed, and nothing is resolved
 * until get(). get() asks each provider for a value in declaration order and passes the results by
 * position to newInstance. create() builds the same factory from either Dagger or javax.inject
 * providers, wrapping the latter. newInstance lets callers build the view model directly from
 * dependencies they have already resolved.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels;

import com.brilaria.core.domain.authorization.usecase.sign_up.ValidateEmailUseCase;
import com.brilaria.core.domain.authorization.usecase.sign_up.ValidatePhoneUseCase;
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase;
import com.brilaria.core.util.ForexPhoneNumberUtils;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginRecoveryValidationViewModel_Factory implements Factory<LoginRecoveryValidationViewModel> {
  /**
   * Each field is kept as a provider rather than a value, so dependencies are fetched per view
   * model. The scoping of the bound types decides whether instances are shared.
   */
  private final Provider<ForexPhoneNumberUtils> phoneUtilsProvider;

  private final Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

  /**
   * The version name is the only String dependency and is passed as the final constructor
   * argument.
   */
  private final Provider<String> versionNameProvider;

  public LoginRecoveryValidationViewModel_Factory(Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<Localization> localizationProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider,
      Provider<String> versionNameProvider) {
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.getDetectedOrDefaultCountryUseCaseProvider = getDetectedOrDefaultCountryUseCaseProvider;
    this.localizationProvider = localizationProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.validatePhoneUseCaseProvider = validatePhoneUseCaseProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public LoginRecoveryValidationViewModel get() {
    // The six get() calls run left to right, so a provider that throws stops construction before
    // the later providers are asked.
    return newInstance(phoneUtilsProvider.get(), getDetectedOrDefaultCountryUseCaseProvider.get(), localizationProvider.get(), validateEmailUseCaseProvider.get(), validatePhoneUseCaseProvider.get(), versionNameProvider.get());
  }

  public static LoginRecoveryValidationViewModel_Factory create(
      javax.inject.Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      javax.inject.Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      javax.inject.Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider,
      javax.inject.Provider<String> versionNameProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so that the stored
    // fields all share Dagger's Provider type.
    return new LoginRecoveryValidationViewModel_Factory(Providers.asDaggerProvider(phoneUtilsProvider), Providers.asDaggerProvider(getDetectedOrDefaultCountryUseCaseProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(validateEmailUseCaseProvider), Providers.asDaggerProvider(validatePhoneUseCaseProvider), Providers.asDaggerProvider(versionNameProvider));
  }

  public static LoginRecoveryValidationViewModel_Factory create(
      Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<Localization> localizationProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider,
      Provider<String> versionNameProvider) {
    return new LoginRecoveryValidationViewModel_Factory(phoneUtilsProvider, getDetectedOrDefaultCountryUseCaseProvider, localizationProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider, versionNameProvider);
  }

  /**
   * This path skips providers entirely. Its parameter order mirrors the view model constructor, so
   * adding a dependency means changing both get() and this method together.
   */
  public static LoginRecoveryValidationViewModel newInstance(ForexPhoneNumberUtils phoneUtils,
      GetDetectedOrDefaultCountryUseCase getDetectedOrDefaultCountryUseCase,
      Localization localization, ValidateEmailUseCase validateEmailUseCase,
      ValidatePhoneUseCase validatePhoneUseCase, String versionName) {
    return new LoginRecoveryValidationViewModel(phoneUtils, getDetectedOrDefaultCountryUseCase, localization, validateEmailUseCase, validatePhoneUseCase, versionName);
  }
}
