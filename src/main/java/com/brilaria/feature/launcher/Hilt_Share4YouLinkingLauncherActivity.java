/*
 * Runs Hilt field injection for Share4YouLinkingLauncherActivity once its context exists. A
 * listener added in the constructor calls inject(), which casts this to a component holder and
 * passes the activity to the component's Share4You injector.
 */
package com.brilaria.feature.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_Share4YouLinkingLauncherActivity extends LinkingLauncherActivity {
  private boolean injected = false;

  Hilt_Share4YouLinkingLauncherActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_Share4YouLinkingLauncherActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Flipped first, so repeat calls to inject() do nothing and each activity is injected at
      // most once.
      injected = true;
      ((Share4YouLinkingLauncherActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectShare4YouLinkingLauncherActivity(UnsafeCasts.<Share4YouLinkingLauncherActivity>unsafeCast(this));
    }
  }
}
