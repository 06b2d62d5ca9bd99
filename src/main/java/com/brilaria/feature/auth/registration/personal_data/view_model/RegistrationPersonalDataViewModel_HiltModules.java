/*
 * Registers RegistrationPersonalDataViewModel in two Dagger maps under the same lazy class key.
 * KeyModule puts a true marker into a map of booleans. BindsModule puts the view model's Factory
 * into a map of objects, so one key finds both the marker and the factory that builds the view
 * model.
 */
package com.brilaria.feature.auth.registration.personal_data.view_model;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationPersonalDataViewModel_HiltModules {
  private RegistrationPersonalDataViewModel_HiltModules() {  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(RegistrationPersonalDataViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(RegistrationPersonalDataViewModel.class)
    @IntoMap
    public abstract Object bind(RegistrationPersonalDataViewModel.Factory impl);
  }
}
