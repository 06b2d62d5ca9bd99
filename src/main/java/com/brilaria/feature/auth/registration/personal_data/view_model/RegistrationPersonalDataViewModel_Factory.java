/*
 * Builds RegistrationPersonalDataViewModel objects by combining eight injected dependencies with
 * three values supplied per request. The create overloads produce a factory that holds one
 * provider per dependency. get then pulls an instance from each provider and passes them to
 * newInstance, together with the authorization type and the phone and email verification flags.
 * newInstance calls the view model constructor. The factory keeps no state beyond its providers,
 * so one instance can serve any number of get calls.
 */
package com.brilaria.feature.auth.registration.personal_data.view_model;

import com.brilaria.core.domain.authorization.usecase.GetPrivacyPolicyUrlUseCase;
import com.brilaria.core.domain.authorization.usecase.complete_personal_data.CompletePersonalDataWithEmailUseCase;
import com.brilaria.core.domain.authorization.usecase.complete_personal_data.CompletePersonalDataWithPhoneUseCase;
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase;
import com.brilaria.core.domain.user.usecase.GetUserEmailUseCase;
import com.brilaria.core.util.ForexPhoneNumberUtils;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.feature.auth.shared_data.model.AuthorizationType;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Unlike a plain Dagger Factory, this class has no argument-free get, because the authorization
 * type and both verification flags are known only when a view model is requested.
 * RegistrationPersonalDataViewModel_Factory_Impl adapts it to the view model's own Factory
 * interface.
 */
public final class RegistrationPersonalDataViewModel_Factory {
  /**
   * The eight provider fields match, in order, the first eight constructor parameters of the view
   * model. They are final and set once, so the factory cannot change after construction.
   */
  private final Provider<ForexPhoneNumberUtils> phoneUtilsProvider;

  private final Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider;

  private final Provider<CompletePersonalDataWithPhoneUseCase> completePersonalDataWithPhoneUseCaseProvider;

  private final Provider<CompletePersonalDataWithEmailUseCase> completePersonalDataWithEmailUseCaseProvider;

  private final Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider;

  private final Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * A bare String binding, read again on each get call and passed through as the version name.
   */
  private final Provider<String> versionNameProvider;

  /**
   * Stores the providers as given and calls none of them, so building the factory creates no
   * dependencies.
   */
  public RegistrationPersonalDataViewModel_Factory(
      Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      Provider<CompletePersonalDataWithPhoneUseCase> completePersonalDataWithPhoneUseCaseProvider,
      Provider<CompletePersonalDataWithEmailUseCase> completePersonalDataWithEmailUseCaseProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider,
      Provider<Localization> localizationProvider, Provider<String> versionNameProvider) {
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.getPrivacyPolicyUrlUseCaseProvider = getPrivacyPolicyUrlUseCaseProvider;
    this.completePersonalDataWithPhoneUseCaseProvider = completePersonalDataWithPhoneUseCaseProvider;
    this.completePersonalDataWithEmailUseCaseProvider = completePersonalDataWithEmailUseCaseProvider;
    this.getDetectedOrDefaultCountryUseCaseProvider = getDetectedOrDefaultCountryUseCaseProvider;
    this.getUserEmailUseCaseProvider = getUserEmailUseCaseProvider;
    this.localizationProvider = localizationProvider;
    this.versionNameProvider = versionNameProvider;
  }

  /**
   * Calls every provider exactly once per call, in parameter order, then appends the three caller
   * values. For example, get(type, true, false) gives the view model isPhoneVerified true and
   * isEmailVerified false.
   */
  public RegistrationPersonalDataViewModel get(AuthorizationType authorizationType,
      boolean isPhoneVerified, boolean isEmailVerified) {
    return newInstance(phoneUtilsProvider.get(), getPrivacyPolicyUrlUseCaseProvider.get(), completePersonalDataWithPhoneUseCaseProvider.get(), completePersonalDataWithEmailUseCaseProvider.get(), getDetectedOrDefaultCountryUseCaseProvider.get(), getUserEmailUseCaseProvider.get(), localizationProvider.get(), versionNameProvider.get(), authorizationType, isPhoneVerified, isEmailVerified);
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so both
   * provider styles reach the same constructor. The eight arguments keep the field order.
   */
  public static RegistrationPersonalDataViewModel_Factory create(
      javax.inject.Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      javax.inject.Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      javax.inject.Provider<CompletePersonalDataWithPhoneUseCase> completePersonalDataWithPhoneUseCaseProvider,
      javax.inject.Provider<CompletePersonalDataWithEmailUseCase> completePersonalDataWithEmailUseCaseProvider,
      javax.inject.Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      javax.inject.Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<String> versionNameProvider) {
    return new RegistrationPersonalDataViewModel_Factory(Providers.asDaggerProvider(phoneUtilsProvider), Providers.asDaggerProvider(getPrivacyPolicyUrlUseCaseProvider), Providers.asDaggerProvider(completePersonalDataWithPhoneUseCaseProvider), Providers.asDaggerProvider(completePersonalDataWithEmailUseCaseProvider), Providers.asDaggerProvider(getDetectedOrDefaultCountryUseCaseProvider), Providers.asDaggerProvider(getUserEmailUseCaseProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(versionNameProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed to the constructor
   * unchanged, with no wrapping.
   */
  public static RegistrationPersonalDataViewModel_Factory create(
      Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      Provider<CompletePersonalDataWithPhoneUseCase> completePersonalDataWithPhoneUseCaseProvider,
      Provider<CompletePersonalDataWithEmailUseCase> completePersonalDataWithEmailUseCaseProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider,
      Provider<Localization> localizationProvider, Provider<String> versionNameProvider) {
    return new RegistrationPersonalDataViewModel_Factory(phoneUtilsProvider, getPrivacyPolicyUrlUseCaseProvider, completePersonalDataWithPhoneUseCaseProvider, completePersonalDataWithEmailUseCaseProvider, getDetectedOrDefaultCountryUseCaseProvider, getUserEmailUseCaseProvider, localizationProvider, versionNameProvider);
  }

  /**
   * Builds the view model from ready instances with no provider lookups, so get and any direct
   * caller share one construction path. The three trailing arguments are the per-request values.
   */
  public static RegistrationPersonalDataViewModel newInstance(ForexPhoneNumberUtils phoneUtils,
      GetPrivacyPolicyUrlUseCase getPrivacyPolicyUrlUseCase,
      CompletePersonalDataWithPhoneUseCase completePersonalDataWithPhoneUseCase,
      CompletePersonalDataWithEmailUseCase completePersonalDataWithEmailUseCase,
      GetDetectedOrDefaultCountryUseCase getDetectedOrDefaultCountryUseCase,
      GetUserEmailUseCase getUserEmailUseCase, Localization localization, String versionName,
      AuthorizationType authorizationType, boolean isPhoneVerified, boolean isEmailVerified) {
    return new RegistrationPersonalDataViewModel(phoneUtils, getPrivacyPolicyUrlUseCase, completePersonalDataWithPhoneUseCase, completePersonalDataWithEmailUseCase, getDetectedOrDefaultCountryUseCase, getUserEmailUseCase, localization, versionName, authorizationType, isPhoneVerified, isEmailVerified);
  }
}
