/*
 * Puts MaintenanceViewmodel into Hilt's view model maps. BindsModule exposes the instance binding
 * as a ViewModel under the class key, and KeyModule adds a true entry under the same key so the
 * class is recognised as injectable.
 */
package com.brilaria.feature.auth.authorization.maintenance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MaintenanceViewmodel_HiltModules {
  private MaintenanceViewmodel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MaintenanceViewmodel.class)
    public abstract ViewModel binds(MaintenanceViewmodel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MaintenanceViewmodel.class)
    public static boolean provide() {
      return true;
    }
  }
}
