/*
 * Puts LoginHelpViewModel into Hilt's view model maps. BindsModule exposes the instance binding as
 * a ViewModel under the class key, and KeyModule adds a true entry under the same key so the class
 * is recognised as injectable.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginHelpViewModel_HiltModules {
  private LoginHelpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginHelpViewModel.class)
    public abstract ViewModel binds(LoginHelpViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginHelpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
