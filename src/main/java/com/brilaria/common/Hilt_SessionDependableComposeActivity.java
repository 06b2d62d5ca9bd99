/*
 * Base activity whose constructor registers a listener that calls inject() once a context becomes
 * available. inject() casts this activity to reach its generated component and passes itself to
 * the SessionDependableComposeActivity injector. The injected flag turns later calls into no-ops.
 */
package com.brilaria.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SessionDependableComposeActivity extends ComposeActivity {
  private boolean injected = false;

  Hilt_SessionDependableComposeActivity() {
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
      // The flag is set before the injection call, so a re-entrant inject() returns without
      // injecting again.
      injected = true;
      ((SessionDependableComposeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SessionDependableComposeActivity>unsafeCast(this)).generatedComponent()).injectSessionDependableComposeActivity(UnsafeCasts.<SessionDependableComposeActivity>unsafeCast(this));
    }
  }
}
