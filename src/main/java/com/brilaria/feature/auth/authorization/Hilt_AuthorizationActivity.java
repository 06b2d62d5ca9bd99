/*
 * Base class for AuthorizationActivity that injects its fields once a Context is available. The
 * constructor registers a listener that calls inject(). The injected flag turns every later call
 * into a no-op, so the component fills each activity instance's fields at most once.
 */
package com.brilaria.feature.auth.authorization;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brilaria.common.ComposeActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AuthorizationActivity extends ComposeActivity {
  private boolean injected = false;

  Hilt_AuthorizationActivity() {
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
    if (!injected) {
      // The flag is set before injecting, so a repeated call skips the work. The component
      // obtained through GeneratedComponentManagerHolder must implement
      // AuthorizationActivity_GeneratedInjector, or the cast throws.
      injected = true;
      ((AuthorizationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAuthorizationActivity((AuthorizationActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
