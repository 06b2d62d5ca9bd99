/*
 * Builds TwoFAVerificationViewModel objects for Dagger from eight providers, one per constructor
 * argument. A static create overload stores the providers, first wrapping javax.inject ones with
 * Providers.asDaggerProvider. get() then asks every provider for a value and hands the results to
 * newInstance, the only place here that calls the ViewModel constructor. The factory keeps no
 * state beyond its final provider fields, and nothing is resolved until get() runs. Each get()
 * returns a new ViewModel; whether its dependencies are shared depends on how each provider is
 * scoped.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.verification;

import androidx.lifecycle.SavedStateHandle;

import com.brilaria.core.domain.live_chat.LiveChatHelper;
import com.brilaria.core.domain.two_f_a.usecase.CheckTwoFactorAuthenticationCodeUseCase;
import com.brilaria.core.domain.two_f_a.usecase.CheckTwoFactorAuthenticationVerificationCodeUseCase;
import com.brilaria.core.domain.two_f_a.usecase.FinalizeEnableTwoFactorAuthenticationUseCase;
import com.brilaria.core.domain.two_f_a.usecase.InitiateTwoFactorAuthenticationUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The factory holds providers rather than resolved objects, so one factory can serve many
 * ViewModel creations. Its fields are final and assigned once, so the same factory can be reused
 * without being set up again.
 */
public final class TwoFAVerificationViewModel_Factory implements Factory<TwoFAVerificationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InitiateTwoFactorAuthenticationUseCase> initiateTwoFactorAuthenticationUseCaseProvider;

  private final Provider<CheckTwoFactorAuthenticationVerificationCodeUseCase> checkTwoFactorAuthenticationVerificationCodeUseCaseProvider;

  private final Provider<FinalizeEnableTwoFactorAuthenticationUseCase> finalizeEnableTwoFactorAuthenticationUseCaseProvider;

  private final Provider<CheckTwoFactorAuthenticationCodeUseCase> checkTwoFactorAuthenticationCodeUseCaseProvider;

  /**
   * Supplies the plain String passed to the ViewModel as versionName; like the other providers, it
   * is resolved again on every get().
   */
  private final Provider<String> versionNameProvider;

  private final Provider<LiveChatHelper> liveChatHelperProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * The constructor only stores the providers and invokes none of them, so creating the factory
   * builds no use case. Arguments are not null-checked, so a null provider fails with a
   * NullPointerException only when get() reaches it.
   */
  public TwoFAVerificationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InitiateTwoFactorAuthenticationUseCase> initiateTwoFactorAuthenticationUseCaseProvider,
      Provider<CheckTwoFactorAuthenticationVerificationCodeUseCase> checkTwoFactorAuthenticationVerificationCodeUseCaseProvider,
      Provider<FinalizeEnableTwoFactorAuthenticationUseCase> finalizeEnableTwoFactorAuthenticationUseCaseProvider,
      Provider<CheckTwoFactorAuthenticationCodeUseCase> checkTwoFactorAuthenticationCodeUseCaseProvider,
      Provider<String> versionNameProvider, Provider<LiveChatHelper> liveChatHelperProvider,
      Provider<Localization> localizationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.initiateTwoFactorAuthenticationUseCaseProvider = initiateTwoFactorAuthenticationUseCaseProvider;
    this.checkTwoFactorAuthenticationVerificationCodeUseCaseProvider = checkTwoFactorAuthenticationVerificationCodeUseCaseProvider;
    this.finalizeEnableTwoFactorAuthenticationUseCaseProvider = finalizeEnableTwoFactorAuthenticationUseCaseProvider;
    this.checkTwoFactorAuthenticationCodeUseCaseProvider = checkTwoFactorAuthenticationCodeUseCaseProvider;
    this.versionNameProvider = versionNameProvider;
    this.liveChatHelperProvider = liveChatHelperProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public TwoFAVerificationViewModel get() {
    // Java evaluates these arguments left to right, so the SavedStateHandle is requested first and
    // the Localization last. If a provider throws, the ones after it are never asked and no
    // ViewModel is built. Every call resolves all eight again.
    return newInstance(savedStateHandleProvider.get(), initiateTwoFactorAuthenticationUseCaseProvider.get(), checkTwoFactorAuthenticationVerificationCodeUseCaseProvider.get(), finalizeEnableTwoFactorAuthenticationUseCaseProvider.get(), checkTwoFactorAuthenticationCodeUseCaseProvider.get(), versionNameProvider.get(), liveChatHelperProvider.get(), localizationProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
   * constructor only ever stores dagger.internal.Provider values. The argument order here must
   * stay in step with the constructor's.
   */
  public static TwoFAVerificationViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<InitiateTwoFactorAuthenticationUseCase> initiateTwoFactorAuthenticationUseCaseProvider,
      javax.inject.Provider<CheckTwoFactorAuthenticationVerificationCodeUseCase> checkTwoFactorAuthenticationVerificationCodeUseCaseProvider,
      javax.inject.Provider<FinalizeEnableTwoFactorAuthenticationUseCase> finalizeEnableTwoFactorAuthenticationUseCaseProvider,
      javax.inject.Provider<CheckTwoFactorAuthenticationCodeUseCase> checkTwoFactorAuthenticationCodeUseCaseProvider,
      javax.inject.Provider<String> versionNameProvider,
      javax.inject.Provider<LiveChatHelper> liveChatHelperProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new TwoFAVerificationViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(initiateTwoFactorAuthenticationUseCaseProvider), Providers.asDaggerProvider(checkTwoFactorAuthenticationVerificationCodeUseCaseProvider), Providers.asDaggerProvider(finalizeEnableTwoFactorAuthenticationUseCaseProvider), Providers.asDaggerProvider(checkTwoFactorAuthenticationCodeUseCaseProvider), Providers.asDaggerProvider(versionNameProvider), Providers.asDaggerProvider(liveChatHelperProvider), Providers.asDaggerProvider(localizationProvider));
  }

  /**
   * For callers that already hold Dagger providers, which are passed straight through without
   * wrapping.
   */
  public static TwoFAVerificationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InitiateTwoFactorAuthenticationUseCase> initiateTwoFactorAuthenticationUseCaseProvider,
      Provider<CheckTwoFactorAuthenticationVerificationCodeUseCase> checkTwoFactorAuthenticationVerificationCodeUseCaseProvider,
      Provider<FinalizeEnableTwoFactorAuthenticationUseCase> finalizeEnableTwoFactorAuthenticationUseCaseProvider,
      Provider<CheckTwoFactorAuthenticationCodeUseCase> checkTwoFactorAuthenticationCodeUseCaseProvider,
      Provider<String> versionNameProvider, Provider<LiveChatHelper> liveChatHelperProvider,
      Provider<Localization> localizationProvider) {
    return new TwoFAVerificationViewModel_Factory(savedStateHandleProvider, initiateTwoFactorAuthenticationUseCaseProvider, checkTwoFactorAuthenticationVerificationCodeUseCaseProvider, finalizeEnableTwoFactorAuthenticationUseCaseProvider, checkTwoFactorAuthenticationCodeUseCaseProvider, versionNameProvider, liveChatHelperProvider, localizationProvider);
  }

  /**
   * Takes already resolved values and calls the ViewModel constructor directly, bypassing the
   * providers. get() also goes through here, so a change to the ViewModel's constructor needs
   * matching changes only in this signature and in the call inside get().
   */
  public static TwoFAVerificationViewModel newInstance(SavedStateHandle savedStateHandle,
      InitiateTwoFactorAuthenticationUseCase initiateTwoFactorAuthenticationUseCase,
      CheckTwoFactorAuthenticationVerificationCodeUseCase checkTwoFactorAuthenticationVerificationCodeUseCase,
      FinalizeEnableTwoFactorAuthenticationUseCase finalizeEnableTwoFactorAuthenticationUseCase,
      CheckTwoFactorAuthenticationCodeUseCase checkTwoFactorAuthenticationCodeUseCase,
      String versionName, LiveChatHelper liveChatHelper, Localization localization) {
    return new TwoFAVerificationViewModel(savedStateHandle, initiateTwoFactorAuthenticationUseCase, checkTwoFactorAuthenticationVerificationCodeUseCase, finalizeEnableTwoFactorAuthenticationUseCase, checkTwoFactorAuthenticationCodeUseCase, versionName, liveChatHelper, localization);
  }
}
