/*
 * Exposes AppModule.provideIsDebug as a boxed Boolean for injection.
 */
package com.ixlatec.app.di;

import dagger.internal.Factory;

public final class AppModule_ProvideIsDebugFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_ProvideIsDebugFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsDebug(module);
  }

  public static AppModule_ProvideIsDebugFactory create(AppModule module) {
    return new AppModule_ProvideIsDebugFactory(module);
  }

  public static boolean provideIsDebug(AppModule instance) {
    // The module returns a primitive boolean, which cannot be null, so no null check is made here.
    // get() autoboxes the value.
    return instance.provideIsDebug();
  }
}
