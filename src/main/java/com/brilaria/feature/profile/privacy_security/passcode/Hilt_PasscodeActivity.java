/*
 * Connects PasscodeActivity to Hilt. The constructor registers a listener, and when a Context
 * becomes available the listener calls inject(). inject() then casts this activity to get its
 * component and passes it to injectPasscodeActivity.
 */
package com.brilaria.feature.profile.privacy_security.passcode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilaria.common.ComposeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PasscodeActivity extends ComposeActivity {
  private boolean injected = false;

  Hilt_PasscodeActivity() {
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
    // The flag limits injection to the first run if inject() is reached more than once.
    if (!injected) {
      injected = true;
      ((PasscodeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPasscodeActivity((PasscodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
