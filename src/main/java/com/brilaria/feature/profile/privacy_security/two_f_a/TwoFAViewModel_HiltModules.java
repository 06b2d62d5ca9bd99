/*
 * Groups two Dagger modules that both use TwoFAViewModel's class as a lazy map key. BindsModule
 * places the view model into a map of ViewModel, and KeyModule places the value true under the
 * same key.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TwoFAViewModel_HiltModules {
  private TwoFAViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TwoFAViewModel.class)
    public abstract ViewModel binds(TwoFAViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is the map value for this key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TwoFAViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
