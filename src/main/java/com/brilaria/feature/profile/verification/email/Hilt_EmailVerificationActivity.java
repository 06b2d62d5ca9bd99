/*
 * Base activity that fills EmailVerificationActivity's dependencies once. Its constructor
 * registers a listener that calls inject() when a context becomes available. inject() takes this
 * activity's component as an EmailVerificationActivity_GeneratedInjector and passes this activity
 * to it.
 */
package com.brilaria.feature.profile.verification.email;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilaria.common.ComposeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EmailVerificationActivity extends ComposeActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_EmailVerificationActivity() {
    super();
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
    // The flag is set before the injector call, so repeated calls do nothing, and a failed
    // injection is not attempted again.
    if (!injected) {
      injected = true;
      ((EmailVerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEmailVerificationActivity(UnsafeCasts.<EmailVerificationActivity>unsafeCast(this));
    }
  }
}
