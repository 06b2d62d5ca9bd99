/*
 * Adapts the shared AppUpdateRequestViewModel_Factory to the AppUpdateRequestViewModel.Factory
 * interface, so code holding that interface can pass an AppUpdateType and receive a new view
 * model. Both static methods wrap one adapter in an InstanceFactory provider that returns that
 * same adapter on every request. They differ only in the provider type they return.
 */
package com.brilaria.feature.app_update.ui.screen.request;

import com.brilaria.feature.app_update.model.AppUpdateType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppUpdateRequestViewModel_Factory_Impl implements AppUpdateRequestViewModel.Factory {
  private final AppUpdateRequestViewModel_Factory delegateFactory;

  AppUpdateRequestViewModel_Factory_Impl(AppUpdateRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppUpdateRequestViewModel create(AppUpdateType updateType) {
    return delegateFactory.get(updateType);
  }

  public static Provider<AppUpdateRequestViewModel.Factory> create(
      AppUpdateRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppUpdateRequestViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AppUpdateRequestViewModel.Factory> createFactoryProvider(
      AppUpdateRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppUpdateRequestViewModel_Factory_Impl(delegateFactory));
  }
}
