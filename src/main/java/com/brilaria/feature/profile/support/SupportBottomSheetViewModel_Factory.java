/*
 * Builds SupportBottomSheetViewModel instances for Dagger from a stored provider of the remote
 * config. Each get() resolves that provider and hands the result to newInstance, which calls the
 * view model constructor. The two create overloads take either a javax.inject or a Dagger
 * provider, and wrap the former before storing it.
 */
package com.brilaria.feature.profile.support;

import com.brilaria.remote_config.FireBaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SupportBottomSheetViewModel_Factory implements Factory<SupportBottomSheetViewModel> {
  private final Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider;

  public SupportBottomSheetViewModel_Factory(
      Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider) {
    this.fireBaseRemoteConfigProvider = fireBaseRemoteConfigProvider;
  }

  @Override
  public SupportBottomSheetViewModel get() {
    // The provider is asked on every call, so two get() calls build two separate view models, each
    // holding whatever config instance the provider returns at that moment.
    return newInstance(fireBaseRemoteConfigProvider.get());
  }

  public static SupportBottomSheetViewModel_Factory create(
      javax.inject.Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider) {
    return new SupportBottomSheetViewModel_Factory(Providers.asDaggerProvider(fireBaseRemoteConfigProvider));
  }

  public static SupportBottomSheetViewModel_Factory create(
      Provider<FireBaseRemoteConfig> fireBaseRemoteConfigProvider) {
    return new SupportBottomSheetViewModel_Factory(fireBaseRemoteConfigProvider);
  }

  public static SupportBottomSheetViewModel newInstance(FireBaseRemoteConfig fireBaseRemoteConfig) {
    return new SupportBottomSheetViewModel(fireBaseRemoteConfig);
  }
}
