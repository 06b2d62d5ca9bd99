/*
 * Supplies AppUpdateManagerImpl objects to Dagger from one shared, stateless factory whose get()
 * builds a new manager on every call, so nothing is cached here.
 */
package com.brilaria.feature.app_update.data_source;

import dagger.internal.Factory;

public final class AppUpdateManagerImpl_Factory implements Factory<AppUpdateManagerImpl> {
  @Override
  public AppUpdateManagerImpl get() {
    return newInstance();
  }

  public static AppUpdateManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateManagerImpl newInstance() {
    return new AppUpdateManagerImpl();
  }

  private static final class InstanceHolder {
    static final AppUpdateManagerImpl_Factory INSTANCE = new AppUpdateManagerImpl_Factory();
  }
}
