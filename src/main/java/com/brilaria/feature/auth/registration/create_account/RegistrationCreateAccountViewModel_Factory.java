/*
 * Builds RegistrationCreateAccountViewModel objects that need one value known only at call time.
 * The factory keeps eight providers for the injected dependencies. get(countryOfResidence) asks
 * each provider for a value, appends the caller's country string last, and passes all nine to
 * newInstance, which calls the constructor. It does not implement Dagger's Factory because get
 * needs an argument; RegistrationCreateAccountViewModel_Factory_Impl wraps it behind the view
 * model's own Factory interface. The two create overloads accept either javax.inject or
 * dagger.internal providers and adapt the former with Providers.asDaggerProvider.
 */
package com.brilaria.feature.auth.registration.create_account;

import android.content.Context;

import com.brilaria.core.domain.authorization.usecase.GetAffidUseCase;
import com.brilaria.core.domain.authorization.usecase.RequestRegistrationVerificationCodeUseCase;
import com.brilaria.core.domain.authorization.usecase.ValidateVerificationUseCase;
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase;
import com.brilaria.core.util.ForexPhoneNumberUtils;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RegistrationCreateAccountViewModel_Factory {
  private final Provider<ForexPhoneNumberUtils> phoneUtilsProvider;

  private final Provider<GetAffidUseCase> getAffidUseCaseProvider;

  private final Provider<RequestRegistrationVerificationCodeUseCase> requestRegistrationVerificationCodeUseCaseProvider;

  private final Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider;

  private final Provider<ValidateVerificationUseCase> validateVerificationUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  private final Provider<Context> contextProvider;

  /**
   * versionName and the call-time countryOfResidence are both Strings, and only their positions in
   * newInstance tell them apart.
   */
  private final Provider<String> versionNameProvider;

  /**
   * Stores the providers without calling them, so no dependency is built before get runs.
   */
  public RegistrationCreateAccountViewModel_Factory(Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      Provider<GetAffidUseCase> getAffidUseCaseProvider,
      Provider<RequestRegistrationVerificationCodeUseCase> requestRegistrationVerificationCodeUseCaseProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<ValidateVerificationUseCase> validateVerificationUseCaseProvider,
      Provider<Localization> localizationProvider, Provider<Context> contextProvider,
      Provider<String> versionNameProvider) {
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.getAffidUseCaseProvider = getAffidUseCaseProvider;
    this.requestRegistrationVerificationCodeUseCaseProvider = requestRegistrationVerificationCodeUseCaseProvider;
    this.getDetectedOrDefaultCountryUseCaseProvider = getDetectedOrDefaultCountryUseCaseProvider;
    this.validateVerificationUseCaseProvider = validateVerificationUseCaseProvider;
    this.localizationProvider = localizationProvider;
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
  }

  /**
   * countryOfResidence comes from the caller, not from the graph. For example, get("FR") builds a
   * new view model whose last constructor argument is "FR", while the eight others come fresh from
   * the providers; a null is passed along unchanged because nothing here checks it.
   */
  public RegistrationCreateAccountViewModel get(String countryOfResidence) {
    return newInstance(phoneUtilsProvider.get(), getAffidUseCaseProvider.get(), requestRegistrationVerificationCodeUseCaseProvider.get(), getDetectedOrDefaultCountryUseCaseProvider.get(), validateVerificationUseCaseProvider.get(), localizationProvider.get(), contextProvider.get(), versionNameProvider.get(), countryOfResidence);
  }

  /**
   * Variant for javax.inject.Provider arguments: each one is adapted by Providers.asDaggerProvider
   * to the dagger.internal.Provider type the constructor requires, keeping constructor order.
   */
  public static RegistrationCreateAccountViewModel_Factory create(
      javax.inject.Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      javax.inject.Provider<GetAffidUseCase> getAffidUseCaseProvider,
      javax.inject.Provider<RequestRegistrationVerificationCodeUseCase> requestRegistrationVerificationCodeUseCaseProvider,
      javax.inject.Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      javax.inject.Provider<ValidateVerificationUseCase> validateVerificationUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<String> versionNameProvider) {
    return new RegistrationCreateAccountViewModel_Factory(Providers.asDaggerProvider(phoneUtilsProvider), Providers.asDaggerProvider(getAffidUseCaseProvider), Providers.asDaggerProvider(requestRegistrationVerificationCodeUseCaseProvider), Providers.asDaggerProvider(getDetectedOrDefaultCountryUseCaseProvider), Providers.asDaggerProvider(validateVerificationUseCaseProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(versionNameProvider));
  }

  /**
   * Takes dagger.internal.Provider values and stores them as given; Java chooses between the
   * create overloads by the static argument types.
   */
  public static RegistrationCreateAccountViewModel_Factory create(
      Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      Provider<GetAffidUseCase> getAffidUseCaseProvider,
      Provider<RequestRegistrationVerificationCodeUseCase> requestRegistrationVerificationCodeUseCaseProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<ValidateVerificationUseCase> validateVerificationUseCaseProvider,
      Provider<Localization> localizationProvider, Provider<Context> contextProvider,
      Provider<String> versionNameProvider) {
    return new RegistrationCreateAccountViewModel_Factory(phoneUtilsProvider, getAffidUseCaseProvider, requestRegistrationVerificationCodeUseCaseProvider, getDetectedOrDefaultCountryUseCaseProvider, validateVerificationUseCaseProvider, localizationProvider, contextProvider, versionNameProvider);
  }

  /**
   * Static so the view model can be built from ready dependencies without providers; get() also
   * goes through here, so the argument order is kept in one place.
   */
  public static RegistrationCreateAccountViewModel newInstance(ForexPhoneNumberUtils phoneUtils,
      GetAffidUseCase getAffidUseCase,
      RequestRegistrationVerificationCodeUseCase requestRegistrationVerificationCodeUseCase,
      GetDetectedOrDefaultCountryUseCase getDetectedOrDefaultCountryUseCase,
      ValidateVerificationUseCase validateVerificationUseCase, Localization localization,
      Context context, String versionName, String countryOfResidence) {
    // versionName and countryOfResidence are adjacent String parameters, so swapping them would
    // still compile; keep this order in step with the view model constructor.
    return new RegistrationCreateAccountViewModel(phoneUtils, getAffidUseCase, requestRegistrationVerificationCodeUseCase, getDetectedOrDefaultCountryUseCase, validateVerificationUseCase, localization, context, versionName, countryOfResidence);
  }
}
