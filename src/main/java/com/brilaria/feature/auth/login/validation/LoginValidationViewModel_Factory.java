/*
 * Builds LoginValidationViewModel objects for Dagger. The factory keeps nine providers, one for
 * each constructor argument. Each get() asks every provider for a value in constructor order and
 * hands the values to newInstance, which calls the constructor directly. The two create overloads
 * differ only in the provider type they accept: the javax.inject one wraps each argument with
 * Providers.asDaggerProvider, and the dagger.internal one stores the arguments as given. Only the
 * final provider fields are kept, so every get() yields a new view model, while the providers
 * passed in decide whether its dependencies are new or shared.
 */
package com.brilaria.feature.auth.login.validation;

import com.brilaria.analytics.analytics.interactors.authorization.AuthorizationAnalyticsInteractor;
import com.brilaria.core.domain.authorization.repository.AuthRepository;
import com.brilaria.core.domain.authorization.usecase.LoginAndSaveCredentialsUseCase;
import com.brilaria.core.domain.authorization.usecase.SendLoginVerificationCodeUseCase;
import com.brilaria.core.domain.country.usecase.GetDetectedOrDefaultCountryUseCase;
import com.brilaria.core.util.ForexPhoneNumberUtils;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

/**
 * Implements Factory so Dagger can obtain the view model through a get() that takes no call-time
 * arguments; every constructor input must therefore come from the provider fields below.
 */
public final class LoginValidationViewModel_Factory implements Factory<LoginValidationViewModel> {
  private final Provider<ForexPhoneNumberUtils> phoneUtilsProvider;

  private final Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider;

  private final Provider<LoginAndSaveCredentialsUseCase> loginAndSaveCredentialsUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider;

  /**
   * Provides the SendLoginVerificationCodeUseCase that fills the constructor parameter
   * createLoginVerificationCodeUseCase, sixth in order.
   */
  private final Provider<SendLoginVerificationCodeUseCase> createLoginVerificationCodeUseCaseProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * Provides a Kotlin Function0<String>, a no-argument function returning a String, so the view
   * model receives the function itself and obtains a String only when it invokes it, not one fixed
   * value captured here.
   */
  private final Provider<Function0<String>> localeProvider;

  /**
   * Provides the bare String passed as the last argument, versionName; no other dependency of this
   * factory is a plain String.
   */
  private final Provider<String> versionNameProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs; a
   * null provider is kept as is and fails only when get() dereferences it.
   */
  public LoginValidationViewModel_Factory(Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<LoginAndSaveCredentialsUseCase> loginAndSaveCredentialsUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      Provider<SendLoginVerificationCodeUseCase> createLoginVerificationCodeUseCaseProvider,
      Provider<Localization> localizationProvider, Provider<Function0<String>> localeProvider,
      Provider<String> versionNameProvider) {
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.getDetectedOrDefaultCountryUseCaseProvider = getDetectedOrDefaultCountryUseCaseProvider;
    this.loginAndSaveCredentialsUseCaseProvider = loginAndSaveCredentialsUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authorizationAnalyticsInteractorProvider = authorizationAnalyticsInteractorProvider;
    this.createLoginVerificationCodeUseCaseProvider = createLoginVerificationCodeUseCaseProvider;
    this.localizationProvider = localizationProvider;
    this.localeProvider = localeProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public LoginValidationViewModel get() {
    // Queries each provider once per view model, in the same order as the newInstance parameters;
    // all nine parameter types differ here, so a misordered argument would not compile.
    return newInstance(phoneUtilsProvider.get(), getDetectedOrDefaultCountryUseCaseProvider.get(), loginAndSaveCredentialsUseCaseProvider.get(), authRepositoryProvider.get(), authorizationAnalyticsInteractorProvider.get(), createLoginVerificationCodeUseCaseProvider.get(), localizationProvider.get(), localeProvider.get(), versionNameProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject.Provider instances rather than dagger.internal
   * ones.
   */
  public static LoginValidationViewModel_Factory create(
      javax.inject.Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      javax.inject.Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      javax.inject.Provider<LoginAndSaveCredentialsUseCase> loginAndSaveCredentialsUseCaseProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      javax.inject.Provider<SendLoginVerificationCodeUseCase> createLoginVerificationCodeUseCaseProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<Function0<String>> localeProvider,
      javax.inject.Provider<String> versionNameProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider to the dagger.internal.Provider
    // type that the fields require, keeping constructor order.
    return new LoginValidationViewModel_Factory(Providers.asDaggerProvider(phoneUtilsProvider), Providers.asDaggerProvider(getDetectedOrDefaultCountryUseCaseProvider), Providers.asDaggerProvider(loginAndSaveCredentialsUseCaseProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(authorizationAnalyticsInteractorProvider), Providers.asDaggerProvider(createLoginVerificationCodeUseCaseProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(versionNameProvider));
  }

  /**
   * Takes dagger.internal.Provider values, which need no adapting; Java picks between the two
   * create overloads by the static types of the arguments.
   */
  public static LoginValidationViewModel_Factory create(
      Provider<ForexPhoneNumberUtils> phoneUtilsProvider,
      Provider<GetDetectedOrDefaultCountryUseCase> getDetectedOrDefaultCountryUseCaseProvider,
      Provider<LoginAndSaveCredentialsUseCase> loginAndSaveCredentialsUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthorizationAnalyticsInteractor> authorizationAnalyticsInteractorProvider,
      Provider<SendLoginVerificationCodeUseCase> createLoginVerificationCodeUseCaseProvider,
      Provider<Localization> localizationProvider, Provider<Function0<String>> localeProvider,
      Provider<String> versionNameProvider) {
    return new LoginValidationViewModel_Factory(phoneUtilsProvider, getDetectedOrDefaultCountryUseCaseProvider, loginAndSaveCredentialsUseCaseProvider, authRepositoryProvider, authorizationAnalyticsInteractorProvider, createLoginVerificationCodeUseCaseProvider, localizationProvider, localeProvider, versionNameProvider);
  }

  /**
   * Static so a caller that already holds every dependency can build the view model without
   * providers; get() also routes through here, so the constructor argument order lives in one
   * place.
   */
  public static LoginValidationViewModel newInstance(ForexPhoneNumberUtils phoneUtils,
      GetDetectedOrDefaultCountryUseCase getDetectedOrDefaultCountryUseCase,
      LoginAndSaveCredentialsUseCase loginAndSaveCredentialsUseCase,
      AuthRepository authRepository,
      AuthorizationAnalyticsInteractor authorizationAnalyticsInteractor,
      SendLoginVerificationCodeUseCase createLoginVerificationCodeUseCase,
      Localization localization, Function0<String> locale, String versionName) {
    return new LoginValidationViewModel(phoneUtils, getDetectedOrDefaultCountryUseCase, loginAndSaveCredentialsUseCase, authRepository, authorizationAnalyticsInteractor, createLoginVerificationCodeUseCase, localization, locale, versionName);
  }
}
