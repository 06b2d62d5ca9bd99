/*
 * Builds LoginRecoveryVerificationViewModel instances for Dagger from providers of the
 * password-recovery-code and reset-password use cases, a LiveChatHelper and a version name string.
 * The providers are captured at construction. Each get() resolves all four in that order and
 * passes them to newInstance, which invokes the constructor. Two create() overloads build the
 * factory from Dagger or javax.inject providers, and the latter are adapted by
 * Providers.asDaggerProvider.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels;

import com.brilaria.core.domain.authorization.usecase.GetPasswordRecoveryCodeUseCase;
import com.brilaria.core.domain.authorization.usecase.ResetPasswordUseCase;
import com.brilaria.core.domain.live_chat.LiveChatHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginRecoveryVerificationViewModel_Factory implements Factory<LoginRecoveryVerificationViewModel> {
  private final Provider<GetPasswordRecoveryCodeUseCase> getPasswordRecoveryCodeUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<LiveChatHelper> liveChatHelperProvider;

  /**
   * The version name arrives as a String provider and is passed as the last constructor argument.
   */
  private final Provider<String> versionNameProvider;

  public LoginRecoveryVerificationViewModel_Factory(
      Provider<GetPasswordRecoveryCodeUseCase> getPasswordRecoveryCodeUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<LiveChatHelper> liveChatHelperProvider, Provider<String> versionNameProvider) {
    this.getPasswordRecoveryCodeUseCaseProvider = getPasswordRecoveryCodeUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.liveChatHelperProvider = liveChatHelperProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public LoginRecoveryVerificationViewModel get() {
    // Resolution happens on every call, so two get() calls yield two separate view models even
    // when the providers return shared dependencies.
    return newInstance(getPasswordRecoveryCodeUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), liveChatHelperProvider.get(), versionNameProvider.get());
  }

  public static LoginRecoveryVerificationViewModel_Factory create(
      javax.inject.Provider<GetPasswordRecoveryCodeUseCase> getPasswordRecoveryCodeUseCaseProvider,
      javax.inject.Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      javax.inject.Provider<LiveChatHelper> liveChatHelperProvider,
      javax.inject.Provider<String> versionNameProvider) {
    // Wrapping lets a caller that holds only javax.inject providers reach the same constructor as
    // the Dagger-typed overload below.
    return new LoginRecoveryVerificationViewModel_Factory(Providers.asDaggerProvider(getPasswordRecoveryCodeUseCaseProvider), Providers.asDaggerProvider(resetPasswordUseCaseProvider), Providers.asDaggerProvider(liveChatHelperProvider), Providers.asDaggerProvider(versionNameProvider));
  }

  public static LoginRecoveryVerificationViewModel_Factory create(
      Provider<GetPasswordRecoveryCodeUseCase> getPasswordRecoveryCodeUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<LiveChatHelper> liveChatHelperProvider, Provider<String> versionNameProvider) {
    return new LoginRecoveryVerificationViewModel_Factory(getPasswordRecoveryCodeUseCaseProvider, resetPasswordUseCaseProvider, liveChatHelperProvider, versionNameProvider);
  }

  /**
   * Direct construction path. Its argument order must match both get() and the view model
   * constructor.
   */
  public static LoginRecoveryVerificationViewModel newInstance(
      GetPasswordRecoveryCodeUseCase getPasswordRecoveryCodeUseCase,
      ResetPasswordUseCase resetPasswordUseCase, LiveChatHelper liveChatHelper,
      String versionName) {
    return new LoginRecoveryVerificationViewModel(getPasswordRecoveryCodeUseCase, resetPasswordUseCase, liveChatHelper, versionName);
  }
}
