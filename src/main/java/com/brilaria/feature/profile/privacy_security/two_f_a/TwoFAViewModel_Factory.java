/*
 * Supplies TwoFAViewModel instances for Dagger. It holds providers for a SavedStateHandle, a
 * String used as versionName, a LiveChatHelper and an OpenMarketUseCase. get() resolves all four
 * each time and passes them to newInstance in that order. The create overloads produce the same
 * factory; the javax.inject variant wraps each provider with Providers.asDaggerProvider first.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a;

import androidx.lifecycle.SavedStateHandle;

import com.brilaria.core.domain.live_chat.LiveChatHelper;
import com.brilaria.core.domain.two_f_a.usecase.OpenMarketUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TwoFAViewModel_Factory implements Factory<TwoFAViewModel> {
  /**
   * Resolved again on every get(), so each view model receives whatever handle the provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<LiveChatHelper> liveChatHelperProvider;

  private final Provider<OpenMarketUseCase> openMarketUseCaseProvider;

  public TwoFAViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<String> versionNameProvider, Provider<LiveChatHelper> liveChatHelperProvider,
      Provider<OpenMarketUseCase> openMarketUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.versionNameProvider = versionNameProvider;
    this.liveChatHelperProvider = liveChatHelperProvider;
    this.openMarketUseCaseProvider = openMarketUseCaseProvider;
  }

  @Override
  public TwoFAViewModel get() {
    // Argument order must match newInstance: saved state, version name, chat helper, market use
    // case.
    return newInstance(savedStateHandleProvider.get(), versionNameProvider.get(), liveChatHelperProvider.get(), openMarketUseCaseProvider.get());
  }

  public static TwoFAViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<String> versionNameProvider,
      javax.inject.Provider<LiveChatHelper> liveChatHelperProvider,
      javax.inject.Provider<OpenMarketUseCase> openMarketUseCaseProvider) {
    // Adapts the four javax.inject providers into Dagger providers so get() can use them
    // unchanged.
    return new TwoFAViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(versionNameProvider), Providers.asDaggerProvider(liveChatHelperProvider), Providers.asDaggerProvider(openMarketUseCaseProvider));
  }

  public static TwoFAViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<String> versionNameProvider, Provider<LiveChatHelper> liveChatHelperProvider,
      Provider<OpenMarketUseCase> openMarketUseCaseProvider) {
    return new TwoFAViewModel_Factory(savedStateHandleProvider, versionNameProvider, liveChatHelperProvider, openMarketUseCaseProvider);
  }

  /**
   * The only constructor call for TwoFAViewModel, so a change to its constructor signature must be
   * reflected here and in get().
   */
  public static TwoFAViewModel newInstance(SavedStateHandle savedStateHandle, String versionName,
      LiveChatHelper liveChatHelper, OpenMarketUseCase openMarketUseCase) {
    return new TwoFAViewModel(savedStateHandle, versionName, liveChatHelper, openMarketUseCase);
  }
}
