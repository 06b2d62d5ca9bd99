/*
 * Builds RegistrationVerificationViewModel instances by combining eleven injected dependencies
 * with a RegistrationVerificationParameters value that the caller supplies at creation time. The
 * constructor only stores one provider per dependency. get(parameters) resolves every provider and
 * hands the results, with the parameters, to newInstance, which calls the view model constructor.
 * The two static create overloads build the factory either from javax.inject providers, which are
 * first adapted to Dagger's own provider type, or from Dagger providers directly.
 */
package com.brilaria.feature.auth.registration.verification;

import com.brilaria.core.domain.authorization.repository.AuthRepository;
import com.brilaria.core.domain.authorization.usecase.CreateUserUseCase;
import com.brilaria.core.domain.authorization.usecase.IsCountryForSmsRegistrationAvailableUseCase;
import com.brilaria.core.domain.authorization.usecase.LoginAndSaveCredentialsUseCase;
import com.brilaria.core.domain.authorization.usecase.RequestRegistrationVerificationCodeUseCase;
import com.brilaria.core.domain.authorization.usecase.SendLoginVerificationCodeUseCase;
import com.brilaria.core.domain.authorization.usecase.VerifyLoginConfirmationCodeUseCase;
import com.brilaria.core.domain.live_chat.LiveChatHelper;
import com.brilaria.core.domain.maintenance.usecase.SetShouldShowMaintenanceUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state besides the providers, so one factory can produce any number of view models, each
 * with its own parameters.
 */
public final class RegistrationVerificationViewModel_Factory {
  private final Provider<RequestRegistrationVerificationCodeUseCase> requestRegistrationVerificationCodeUseCaseProvider;

  private final Provider<LoginAndSaveCredentialsUseCase> loginAndSaveCredentialsUseCaseProvider;

  private final Provider<SendLoginVerificationCodeUseCase> sendLoginVerificationCodeUseCaseProvider;

  private final Provider<VerifyLoginConfirmationCodeUseCase> verifyLoginConfirmationCodeUseCaseProvider;

  private final Provider<SetShouldShowMaintenanceUseCase> setShouldShowMaintenanceUseCaseProvider;

  private final Provider<IsCountryForSmsRegistrationAvailableUseCase> isCountryForSmsRegistrationAvailableUseCaseProvider;

  /**
   * Supplies the plain String passed to the view model as versionName; it is resolved again on
   * every get call.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<LiveChatHelper> liveChatHelperProvider;

  private final Provider<CreateUserUseCase> createUserUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies a Function0<String>, so the view model receives a function it can call for the locale
   * string later, not a string fixed at creation time.
   */
  private final Provider<Function0<String>> localeProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until
   * get(parameters) runs.
   */
  public RegistrationVerificationViewModel_Factory(
      Provider<RequestRegistrationVerificationCodeUseCase> requestRegistrationVerificationCodeUseCaseProvider,
      Provider<LoginAndSaveCredentialsUseCase> loginAndSaveCredentialsUseCaseProvider,
      Provider<SendLoginVerificationCodeUseCase> sendLoginVerificationCodeUseCaseProvider,
      Provider<VerifyLoginConfirmationCodeUseCase> verifyLoginConfirmationCodeUseCaseProvider,
      Provider<SetShouldShowMaintenanceUseCase> setShouldShowMaintenanceUseCaseProvider,
      Provider<IsCountryForSmsRegistrationAvailableUseCase> isCountryForSmsRegistrationAvailableUseCaseProvider,
      Provider<String> versionNameProvider, Provider<LiveChatHelper> liveChatHelperProvider,
      Provider<CreateUserUseCase> createUserUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Function0<String>> localeProvider) {
    this.requestRegistrationVerificationCodeUseCaseProvider = requestRegistrationVerificationCodeUseCaseProvider;
    this.loginAndSaveCredentialsUseCaseProvider = loginAndSaveCredentialsUseCaseProvider;
    this.sendLoginVerificationCodeUseCaseProvider = sendLoginVerificationCodeUseCaseProvider;
    this.verifyLoginConfirmationCodeUseCaseProvider = verifyLoginConfirmationCodeUseCaseProvider;
    this.setShouldShowMaintenanceUseCaseProvider = setShouldShowMaintenanceUseCaseProvider;
    this.isCountryForSmsRegistrationAvailableUseCaseProvider = isCountryForSmsRegistrationAvailableUseCaseProvider;
    this.versionNameProvider = versionNameProvider;
    this.liveChatHelperProvider = liveChatHelperProvider;
    this.createUserUseCaseProvider = createUserUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * Calls every provider's get exactly once per invocation, so whether two view models share a
   * dependency depends on how that provider is scoped. The parameters are not injected: two calls
   * with different parameters give two separate view models, each holding its own value.
   */
  public RegistrationVerificationViewModel get(RegistrationVerificationParameters parameters) {
    return newInstance(requestRegistrationVerificationCodeUseCaseProvider.get(), loginAndSaveCredentialsUseCaseProvider.get(), sendLoginVerificationCodeUseCaseProvider.get(), verifyLoginConfirmationCodeUseCaseProvider.get(), setShouldShowMaintenanceUseCaseProvider.get(), isCountryForSmsRegistrationAvailableUseCaseProvider.get(), versionNameProvider.get(), liveChatHelperProvider.get(), createUserUseCaseProvider.get(), authRepositoryProvider.get(), localeProvider.get(), parameters);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that the stored fields
   * share one provider type, then uses the same constructor as the other overload.
   */
  public static RegistrationVerificationViewModel_Factory create(
      javax.inject.Provider<RequestRegistrationVerificationCodeUseCase> requestRegistrationVerificationCodeUseCaseProvider,
      javax.inject.Provider<LoginAndSaveCredentialsUseCase> loginAndSaveCredentialsUseCaseProvider,
      javax.inject.Provider<SendLoginVerificationCodeUseCase> sendLoginVerificationCodeUseCaseProvider,
      javax.inject.Provider<VerifyLoginConfirmationCodeUseCase> verifyLoginConfirmationCodeUseCaseProvider,
      javax.inject.Provider<SetShouldShowMaintenanceUseCase> setShouldShowMaintenanceUseCaseProvider,
      javax.inject.Provider<IsCountryForSmsRegistrationAvailableUseCase> isCountryForSmsRegistrationAvailableUseCaseProvider,
      javax.inject.Provider<String> versionNameProvider,
      javax.inject.Provider<LiveChatHelper> liveChatHelperProvider,
      javax.inject.Provider<CreateUserUseCase> createUserUseCaseProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<Function0<String>> localeProvider) {
    return new RegistrationVerificationViewModel_Factory(Providers.asDaggerProvider(requestRegistrationVerificationCodeUseCaseProvider), Providers.asDaggerProvider(loginAndSaveCredentialsUseCaseProvider), Providers.asDaggerProvider(sendLoginVerificationCodeUseCaseProvider), Providers.asDaggerProvider(verifyLoginConfirmationCodeUseCaseProvider), Providers.asDaggerProvider(setShouldShowMaintenanceUseCaseProvider), Providers.asDaggerProvider(isCountryForSmsRegistrationAvailableUseCaseProvider), Providers.asDaggerProvider(versionNameProvider), Providers.asDaggerProvider(liveChatHelperProvider), Providers.asDaggerProvider(createUserUseCaseProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(localeProvider));
  }

  /**
   * Passes the Dagger providers through unchanged. Java chooses between the two create overloads
   * by the static type of the arguments.
   */
  public static RegistrationVerificationViewModel_Factory create(
      Provider<RequestRegistrationVerificationCodeUseCase> requestRegistrationVerificationCodeUseCaseProvider,
      Provider<LoginAndSaveCredentialsUseCase> loginAndSaveCredentialsUseCaseProvider,
      Provider<SendLoginVerificationCodeUseCase> sendLoginVerificationCodeUseCaseProvider,
      Provider<VerifyLoginConfirmationCodeUseCase> verifyLoginConfirmationCodeUseCaseProvider,
      Provider<SetShouldShowMaintenanceUseCase> setShouldShowMaintenanceUseCaseProvider,
      Provider<IsCountryForSmsRegistrationAvailableUseCase> isCountryForSmsRegistrationAvailableUseCaseProvider,
      Provider<String> versionNameProvider, Provider<LiveChatHelper> liveChatHelperProvider,
      Provider<CreateUserUseCase> createUserUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Function0<String>> localeProvider) {
    return new RegistrationVerificationViewModel_Factory(requestRegistrationVerificationCodeUseCaseProvider, loginAndSaveCredentialsUseCaseProvider, sendLoginVerificationCodeUseCaseProvider, verifyLoginConfirmationCodeUseCaseProvider, setShouldShowMaintenanceUseCaseProvider, isCountryForSmsRegistrationAvailableUseCaseProvider, versionNameProvider, liveChatHelperProvider, createUserUseCaseProvider, authRepositoryProvider, localeProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, with no providers involved.
   * The parameters value goes last, matching the order that get uses.
   */
  public static RegistrationVerificationViewModel newInstance(
      RequestRegistrationVerificationCodeUseCase requestRegistrationVerificationCodeUseCase,
      LoginAndSaveCredentialsUseCase loginAndSaveCredentialsUseCase,
      SendLoginVerificationCodeUseCase sendLoginVerificationCodeUseCase,
      VerifyLoginConfirmationCodeUseCase verifyLoginConfirmationCodeUseCase,
      SetShouldShowMaintenanceUseCase setShouldShowMaintenanceUseCase,
      IsCountryForSmsRegistrationAvailableUseCase isCountryForSmsRegistrationAvailableUseCase,
      String versionName, LiveChatHelper liveChatHelper, CreateUserUseCase createUserUseCase,
      AuthRepository authRepository, Function0<String> locale,
      RegistrationVerificationParameters parameters) {
    return new RegistrationVerificationViewModel(requestRegistrationVerificationCodeUseCase, loginAndSaveCredentialsUseCase, sendLoginVerificationCodeUseCase, verifyLoginConfirmationCodeUseCase, setShouldShowMaintenanceUseCase, isCountryForSmsRegistrationAvailableUseCase, versionName, liveChatHelper, createUserUseCase, authRepository, locale, parameters);
  }
}
