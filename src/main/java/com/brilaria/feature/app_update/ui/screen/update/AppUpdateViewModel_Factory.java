/*
 * Creates AppUpdateViewModel objects, each built with an AppUpdateManager taken from the injected
 * provider when get() runs. Unlike the stateless view model factories, this factory holds a
 * provider, so each create() call returns a new factory around the given provider instead of a
 * shared instance.
 */
package com.brilaria.feature.app_update.ui.screen.update;

import com.brilaria.feature.app_update.data_source.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public AppUpdateViewModel_Factory(Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    // The manager is fetched on each call, so whether view models share one manager depends on how
    // the provider is scoped.
    return newInstance(appUpdateManagerProvider.get());
  }

  public static AppUpdateViewModel_Factory create(
      javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider) {
    // Converts the javax.inject provider to Dagger's Provider type, then takes the same path as
    // the other overload.
    return new AppUpdateViewModel_Factory(Providers.asDaggerProvider(appUpdateManagerProvider));
  }

  public static AppUpdateViewModel_Factory create(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new AppUpdateViewModel_Factory(appUpdateManagerProvider);
  }

  public static AppUpdateViewModel newInstance(AppUpdateManager appUpdateManager) {
    return new AppUpdateViewModel(appUpdateManager);
  }
}
