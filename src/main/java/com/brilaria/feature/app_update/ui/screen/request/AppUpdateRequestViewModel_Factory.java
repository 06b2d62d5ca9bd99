/*
 * Builds AppUpdateRequestViewModel objects from an AppUpdateType supplied by the caller. The
 * factory holds no state, so the one instance from create() serves every caller, and each get()
 * returns a new view model.
 */
package com.brilaria.feature.app_update.ui.screen.request;

import com.brilaria.feature.app_update.model.AppUpdateType;

public final class AppUpdateRequestViewModel_Factory {
  public AppUpdateRequestViewModel get(AppUpdateType updateType) {
    return newInstance(updateType);
  }

  public static AppUpdateRequestViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateRequestViewModel newInstance(AppUpdateType updateType) {
    return new AppUpdateRequestViewModel(updateType);
  }

  private static final class InstanceHolder {
    static final AppUpdateRequestViewModel_Factory INSTANCE = new AppUpdateRequestViewModel_Factory();
  }
}
