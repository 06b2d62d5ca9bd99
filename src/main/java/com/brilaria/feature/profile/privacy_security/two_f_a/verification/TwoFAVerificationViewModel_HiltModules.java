/*
 * Registers TwoFAVerificationViewModel in Dagger multibinding maps under a lazy class key.
 * BindsModule binds the ViewModel itself as a ViewModel value, and KeyModule adds an entry with
 * the same key whose value is the constant true.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TwoFAVerificationViewModel_HiltModules {
  private TwoFAVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TwoFAVerificationViewModel.class)
    public abstract ViewModel binds(TwoFAVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TwoFAVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
