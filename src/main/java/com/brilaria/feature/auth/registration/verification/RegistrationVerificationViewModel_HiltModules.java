/*
 * Registers the view model in Hilt's multibinding maps under a class key. BindsModule maps the
 * assisted Factory to an Object value, and KeyModule maps the same key to true. LazyClassKey keys
 * each entry by the class name rather than by a loaded Class object.
 */
package com.brilaria.feature.auth.registration.verification;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationVerificationViewModel_HiltModules {
  /**
   * Private so the holder is never instantiated; only its nested modules are used.
   */
  private RegistrationVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationVerificationViewModel.class)
    public abstract Object bind(RegistrationVerificationViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationVerificationViewModel.class)
    public static boolean provide() {
      // The entry's presence under the key carries the information; the value is always true.
      return true;
    }
  }
}
