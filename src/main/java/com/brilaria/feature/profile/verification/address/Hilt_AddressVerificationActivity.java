/*
 * Base activity that fills AddressVerificationActivity's dependencies once. Its constructor
 * registers a listener that calls inject() when a context becomes available. inject() treats this
 * activity as a GeneratedComponentManagerHolder, takes its component as an
 * AddressVerificationActivity_GeneratedInjector, and asks that component to inject this activity.
 */
package com.brilaria.feature.profile.verification.address;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilaria.common.ComposeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddressVerificationActivity extends ComposeActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_AddressVerificationActivity() {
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
    // The flag is set before the injector call, so later calls do nothing, and an injection that
    // throws is not retried.
    if (!injected) {
      injected = true;
      ((AddressVerificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAddressVerificationActivity(UnsafeCasts.<AddressVerificationActivity>unsafeCast(this));
    }
  }
}
