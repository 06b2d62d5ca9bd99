/*
 * Builds LoginHelpViewModel instances for Dagger from two providers, one for an app version string
 * and one for LiveChatHelper. Each get() asks both providers for their current values in that
 * order and hands them to newInstance, which calls the constructor. create() accepts either Dagger
 * or javax.inject providers and converts the latter.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels;

import com.brilaria.core.domain.live_chat.LiveChatHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginHelpViewModel_Factory implements Factory<LoginHelpViewModel> {
  private final Provider<String> appVersionProvider;

  private final Provider<LiveChatHelper> liveChatHelperProvider;

  public LoginHelpViewModel_Factory(Provider<String> appVersionProvider,
      Provider<LiveChatHelper> liveChatHelperProvider) {
    this.appVersionProvider = appVersionProvider;
    this.liveChatHelperProvider = liveChatHelperProvider;
  }

  @Override
  public LoginHelpViewModel get() {
    // Argument order must match LoginHelpViewModel's constructor: the version string first, then
    // the chat helper.
    return newInstance(appVersionProvider.get(), liveChatHelperProvider.get());
  }

  public static LoginHelpViewModel_Factory create(
      javax.inject.Provider<String> appVersionProvider,
      javax.inject.Provider<LiveChatHelper> liveChatHelperProvider) {
    return new LoginHelpViewModel_Factory(Providers.asDaggerProvider(appVersionProvider), Providers.asDaggerProvider(liveChatHelperProvider));
  }

  public static LoginHelpViewModel_Factory create(Provider<String> appVersionProvider,
      Provider<LiveChatHelper> liveChatHelperProvider) {
    return new LoginHelpViewModel_Factory(appVersionProvider, liveChatHelperProvider);
  }

  public static LoginHelpViewModel newInstance(String appVersion, LiveChatHelper liveChatHelper) {
    return new LoginHelpViewModel(appVersion, liveChatHelper);
  }
}
