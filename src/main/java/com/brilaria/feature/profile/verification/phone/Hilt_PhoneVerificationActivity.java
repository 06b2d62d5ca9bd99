/*
 * Defers dependency injection of the phone verification activity until a Context is available: the
 * constructor registers a listener that calls inject(), which hands the activity to its
 * component's injector.
 */
package com.brilaria.feature.profile.verification.phone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilaria.common.ComposeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhoneVerificationActivity extends ComposeActivity {
  private boolean injected = false;

  Hilt_PhoneVerificationActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns every call after the first into a no-op, so injection runs at most once per
    // activity instance.
    if (!injected) {
      injected = true;
      ((PhoneVerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPhoneVerificationActivity(UnsafeCasts.<PhoneVerificationActivity>unsafeCast(this));
    }
  }
}
