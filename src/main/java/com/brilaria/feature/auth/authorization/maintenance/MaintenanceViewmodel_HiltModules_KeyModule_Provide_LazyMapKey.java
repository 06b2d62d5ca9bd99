/*
 * Supplies the class-name string that keys the KeyModule map entry, and a field typed as
 * MaintenanceViewmodel keeps that type referenced.
 */
package com.brilaria.feature.auth.authorization.maintenance;

public final class MaintenanceViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MaintenanceViewmodel keepFieldType;

  public static String lazyClassKeyName = "com.brilaria.feature.auth.authorization.maintenance.MaintenanceViewmodel";
}
