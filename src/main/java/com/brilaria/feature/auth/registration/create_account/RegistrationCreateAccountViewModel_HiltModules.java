/*
 * Registers RegistrationCreateAccountViewModel with Hilt under one @LazyClassKey in two maps.
 * BindsModule maps the key to the view model's Factory, typed as Object because the bound value is
 * the factory and not a ViewModel, and KeyModule maps the same key to true.
 */
package com.brilaria.feature.auth.registration.create_account;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationCreateAccountViewModel_HiltModules {
  private RegistrationCreateAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationCreateAccountViewModel.class)
    public abstract Object bind(RegistrationCreateAccountViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationCreateAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
