/*
 * Supplies KeyModule's constant true value to Dagger. get() boxes the result of provide(), which
 * forwards to KeyModule.provide(). create() returns one shared instance from a nested holder class
 * that the JVM initialises only on first access, so the factory is built lazily without locking.
 */
package com.brilaria.feature.auth.authorization.maintenance;

import dagger.internal.Factory;

public final class MaintenanceViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MaintenanceViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaintenanceViewmodel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MaintenanceViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaintenanceViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
