/*
 * Registers VerificationStatusViewModel with Hilt through two map contributions that share the
 * same lazy class key. BindsModule puts the view model into a ViewModel map, and KeyModule puts
 * true into a Boolean map under that key.
 */
package com.brilaria.feature.profile.verification.status;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerificationStatusViewModel_HiltModules {
  private VerificationStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding adds no construction logic of its own: the injected view model itself becomes
     * the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VerificationStatusViewModel.class)
    public abstract ViewModel binds(VerificationStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerificationStatusViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
