/*
 * Performs Hilt field injection for Markets4YouLinkingLauncherActivity. The constructor registers
 * a listener, and once the activity's context becomes available the listener calls inject(), which
 * hands the activity to its component's injector.
 */
package com.brilaria.feature.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_Markets4YouLinkingLauncherActivity extends LinkingLauncherActivity {
  private boolean injected = false;

  Hilt_Markets4YouLinkingLauncherActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_Markets4YouLinkingLauncherActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later inject() call returns early and the fields are assigned
      // at most once.
      injected = true;
      ((Markets4YouLinkingLauncherActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMarkets4YouLinkingLauncherActivity(UnsafeCasts.<Markets4YouLinkingLauncherActivity>unsafeCast(this));
    }
  }
}
