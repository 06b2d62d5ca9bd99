/*
 * Builds LoginRecoveryViewModel instances for Dagger from a single String provider for the version
 * name. The provider is resolved on each get() and its value passed to newInstance. create()
 * accepts a Dagger or a javax.inject provider and adapts the latter.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginRecoveryViewModel_Factory implements Factory<LoginRecoveryViewModel> {
  private final Provider<String> versionNameProvider;

  public LoginRecoveryViewModel_Factory(Provider<String> versionNameProvider) {
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public LoginRecoveryViewModel get() {
    // A new view model is built on each call, and only the version string comes from the provider.
    return newInstance(versionNameProvider.get());
  }

  public static LoginRecoveryViewModel_Factory create(
      javax.inject.Provider<String> versionNameProvider) {
    return new LoginRecoveryViewModel_Factory(Providers.asDaggerProvider(versionNameProvider));
  }

  public static LoginRecoveryViewModel_Factory create(Provider<String> versionNameProvider) {
    return new LoginRecoveryViewModel_Factory(versionNameProvider);
  }

  public static LoginRecoveryViewModel newInstance(String versionName) {
    return new LoginRecoveryViewModel(versionName);
  }
}
