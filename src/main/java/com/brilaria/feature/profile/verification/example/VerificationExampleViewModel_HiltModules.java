/*
 * Declares two Dagger modules that both register VerificationExampleViewModel under its class as a
 * lazy map key, one into a ViewModel map and one into a Boolean map.
 */
package com.brilaria.feature.profile.verification.example;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerificationExampleViewModel_HiltModules {
  private VerificationExampleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to a multibound map of ViewModel values, keyed by its class and
     * typed as the base ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VerificationExampleViewModel.class)
    public abstract ViewModel binds(VerificationExampleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry under the same class key, so the key map records this view model's
     * presence without building it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VerificationExampleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
