/*
 * Builds RegistrationCountryViewModel objects entirely from injected dependencies, with no
 * per-request arguments, so it implements Dagger's Factory with a plain get. The create overloads
 * store one provider per dependency. get pulls an instance from each of the eight providers and
 * hands them to newInstance, which calls the view model constructor in the same parameter order.
 * The factory keeps no state apart from the providers, so a single instance can build any number
 * of view models.
 */
package com.brilaria.feature.auth.registration.residence_country;

import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor;
import com.brilaria.core.domain.authorization.usecase.GetJurisdictionCodeUseCase;
import com.brilaria.core.domain.authorization.usecase.GetPrivacyPolicyUrlUseCase;
import com.brilaria.core.domain.authorization.usecase.GetTermsAndConditionsUrlUseCase;
import com.brilaria.core.domain.config.usecase.GetJurisdictionCompanyInfoUseCase;
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class RegistrationCountryViewModel_Factory implements Factory<RegistrationCountryViewModel> {
  /**
   * Provides a Kotlin Function0 rather than a String, so the view model receives a function that
   * returns the locale. This factory never invokes that function.
   */
  private final Provider<Function0<String>> localeProvider;

  private final Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider;

  private final Provider<GetJurisdictionCompanyInfoUseCase> getJurisdictionCompanyInfoUseCaseProvider;

  private final Provider<GetJurisdictionCodeUseCase> getJurisdictionCodeUseCaseProvider;

  /**
   * The analytics interactor is passed through like the other dependencies; the factory itself
   * records nothing.
   */
  private final Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider;

  private final Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider;

  private final Provider<GetTermsAndConditionsUrlUseCase> getTermsAndConditionsUrlUseCaseProvider;

  /**
   * A bare String binding, read on each get call and passed as the last constructor argument.
   */
  private final Provider<String> versionNameProvider;

  /**
   * Stores the providers as given. No provider is called until get runs, so building the factory
   * creates no dependencies.
   */
  public RegistrationCountryViewModel_Factory(Provider<Function0<String>> localeProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<GetJurisdictionCompanyInfoUseCase> getJurisdictionCompanyInfoUseCaseProvider,
      Provider<GetJurisdictionCodeUseCase> getJurisdictionCodeUseCaseProvider,
      Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      Provider<GetTermsAndConditionsUrlUseCase> getTermsAndConditionsUrlUseCaseProvider,
      Provider<String> versionNameProvider) {
    this.localeProvider = localeProvider;
    this.getDetectedOrDefaultCountryUseCaseProvider = getDetectedOrDefaultCountryUseCaseProvider;
    this.getJurisdictionCompanyInfoUseCaseProvider = getJurisdictionCompanyInfoUseCaseProvider;
    this.getJurisdictionCodeUseCaseProvider = getJurisdictionCodeUseCaseProvider;
    this.authorizationAnalyticsInteractorProvider = authorizationAnalyticsInteractorProvider;
    this.getPrivacyPolicyUrlUseCaseProvider = getPrivacyPolicyUrlUseCaseProvider;
    this.getTermsAndConditionsUrlUseCaseProvider = getTermsAndConditionsUrlUseCaseProvider;
    this.versionNameProvider = versionNameProvider;
  }

  /**
   * Calls each provider once per invocation, in field order, so two get calls ask every provider
   * twice. Whether that yields shared or new dependency instances depends on how each dependency
   * is bound.
   */
  @Override
  public RegistrationCountryViewModel get() {
    return newInstance(localeProvider.get(), getDetectedOrDefaultCountryUseCaseProvider.get(), getJurisdictionCompanyInfoUseCaseProvider.get(), getJurisdictionCodeUseCaseProvider.get(), authorizationAnalyticsInteractorProvider.get(), getPrivacyPolicyUrlUseCaseProvider.get(), getTermsAndConditionsUrlUseCaseProvider.get(), versionNameProvider.get());
  }

  /**
   * For javax.inject providers: each is wrapped with Providers.asDaggerProvider before it reaches
   * the constructor, so the stored fields always have the Dagger Provider type.
   */
  public static RegistrationCountryViewModel_Factory create(
      javax.inject.Provider<Function0<String>> localeProvider,
      javax.inject.Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      javax.inject.Provider<GetJurisdictionCompanyInfoUseCase> getJurisdictionCompanyInfoUseCaseProvider,
      javax.inject.Provider<GetJurisdictionCodeUseCase> getJurisdictionCodeUseCaseProvider,
      javax.inject.Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      javax.inject.Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      javax.inject.Provider<GetTermsAndConditionsUrlUseCase> getTermsAndConditionsUrlUseCaseProvider,
      javax.inject.Provider<String> versionNameProvider) {
    return new RegistrationCountryViewModel_Factory(Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(getDetectedOrDefaultCountryUseCaseProvider), Providers.asDaggerProvider(getJurisdictionCompanyInfoUseCaseProvider), Providers.asDaggerProvider(getJurisdictionCodeUseCaseProvider), Providers.asDaggerProvider(authorizationAnalyticsInteractorProvider), Providers.asDaggerProvider(getPrivacyPolicyUrlUseCaseProvider), Providers.asDaggerProvider(getTermsAndConditionsUrlUseCaseProvider), Providers.asDaggerProvider(versionNameProvider));
  }

  /**
   * Overload for Dagger providers; the arguments go to the constructor unchanged.
   */
  public static RegistrationCountryViewModel_Factory create(
      Provider<Function0<String>> localeProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<GetJurisdictionCompanyInfoUseCase> getJurisdictionCompanyInfoUseCaseProvider,
      Provider<GetJurisdictionCodeUseCase> getJurisdictionCodeUseCaseProvider,
      Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider,
      Provider<GetTermsAndConditionsUrlUseCase> getTermsAndConditionsUrlUseCaseProvider,
      Provider<String> versionNameProvider) {
    return new RegistrationCountryViewModel_Factory(localeProvider, getDetectedOrDefaultCountryUseCaseProvider, getJurisdictionCompanyInfoUseCaseProvider, getJurisdictionCodeUseCaseProvider, authorizationAnalyticsInteractorProvider, getPrivacyPolicyUrlUseCaseProvider, getTermsAndConditionsUrlUseCaseProvider, versionNameProvider);
  }

  /**
   * Constructs the view model directly from resolved instances; get calls it after resolving its
   * providers. The argument order mirrors the view model constructor, with the locale function
   * first and the version name last.
   */
  public static RegistrationCountryViewModel newInstance(Function0<String> locale,
      GetDetectedOrDefaultCountryUseCase getDetectedOrDefaultCountryUseCase,
      GetJurisdictionCompanyInfoUseCase getJurisdictionCompanyInfoUseCase,
      GetJurisdictionCodeUseCase getJurisdictionCodeUseCase,
      AuthorizationAnalyticsInteractor authorizationAnalyticsInteractor,
      GetPrivacyPolicyUrlUseCase getPrivacyPolicyUrlUseCase,
      GetTermsAndConditionsUrlUseCase getTermsAndConditionsUrlUseCase, String versionName) {
    return new RegistrationCountryViewModel(locale, getDetectedOrDefaultCountryUseCase, getJurisdictionCompanyInfoUseCase, getJurisdictionCodeUseCase, authorizationAnalyticsInteractor, getPrivacyPolicyUrlUseCase, getTermsAndConditionsUrlUseCase, versionName);
  }
}
