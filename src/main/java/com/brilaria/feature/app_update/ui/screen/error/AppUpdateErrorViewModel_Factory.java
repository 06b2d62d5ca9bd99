/*
 * Builds AppUpdateErrorViewModel objects from an AppUpdateErrorType supplied by the caller. The
 * factory holds no state, so the one instance from create() serves every caller, and each get()
 * returns a new view model.
 */
package com.brilaria.feature.app_update.ui.screen.error;

import com.brilaria.feature.app_update.model.AppUpdateErrorType;

public final class AppUpdateErrorViewModel_Factory {
  public AppUpdateErrorViewModel get(AppUpdateErrorType errorType) {
    return newInstance(errorType);
  }

  public static AppUpdateErrorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateErrorViewModel newInstance(AppUpdateErrorType errorType) {
    return new AppUpdateErrorViewModel(errorType);
  }

  private static final class InstanceHolder {
    static final AppUpdateErrorViewModel_Factory INSTANCE = new AppUpdateErrorViewModel_Factory();
  }
}
