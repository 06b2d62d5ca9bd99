/*
 * Adapts the shared AppUpdateErrorViewModel_Factory to the AppUpdateErrorViewModel.Factory
 * interface, so code holding that interface can pass an AppUpdateErrorType and get a new view
 * model. Both static methods wrap one adapter in an InstanceFactory provider that returns that
 * same adapter on every request. They differ only in the provider type they return.
 */
package com.brilaria.feature.app_update.ui.screen.error;

import com.brilaria.feature.app_update.model.AppUpdateErrorType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppUpdateErrorViewModel_Factory_Impl implements AppUpdateErrorViewModel.Factory {
  private final AppUpdateErrorViewModel_Factory delegateFactory;

  AppUpdateErrorViewModel_Factory_Impl(AppUpdateErrorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppUpdateErrorViewModel create(AppUpdateErrorType errorType) {
    return delegateFactory.get(errorType);
  }

  public static Provider<AppUpdateErrorViewModel.Factory> create(
      AppUpdateErrorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppUpdateErrorViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AppUpdateErrorViewModel.Factory> createFactoryProvider(
      AppUpdateErrorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppUpdateErrorViewModel_Factory_Impl(delegateFactory));
  }
}
