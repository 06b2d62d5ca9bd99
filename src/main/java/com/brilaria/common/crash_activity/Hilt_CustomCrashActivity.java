/*
 * Base for CustomCrashActivity that arranges its own injection. The constructor adds a listener
 * that fires inject() once a context is available. inject() casts this activity to reach its
 * generated component and hands itself to the CustomCrashActivity injector. A boolean flag keeps
 * any later call from injecting twice.
 */
package com.brilaria.common.crash_activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilaria.common.ComposeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomCrashActivity extends ComposeActivity {
  private boolean injected = false;

  Hilt_CustomCrashActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CustomCrashActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_CustomCrashActivity>unsafeCast(this)).generatedComponent()).injectCustomCrashActivity(UnsafeCasts.<CustomCrashActivity>unsafeCast(this));
    }
  }
}
