/*
 * Registers CompletePersonalDataViewModel with Hilt through two Dagger modules that share one
 * @LazyClassKey: BindsModule places the view model itself into a map of ViewModel values, and
 * KeyModule places true into a map of boolean values under the same class key.
 */
package com.brilaria.feature.auth.registration.complete_personal_data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompletePersonalDataViewModel_HiltModules {
  private CompletePersonalDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompletePersonalDataViewModel.class)
    public abstract ViewModel binds(CompletePersonalDataViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompletePersonalDataViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
