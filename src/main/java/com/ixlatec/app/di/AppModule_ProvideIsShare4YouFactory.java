/*
 * Produces a FlavorProvider from the debug flag. get() reads a Boolean from isDebugProvider and
 * passes it to AppModule.provideIsShare4You through the static method of the same name, which
 * rejects a null result.
 */
package com.ixlatec.app.di;

import com.brilaria.core.domain.build_flavor.FlavorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideIsShare4YouFactory implements Factory<FlavorProvider> {
  private final AppModule module;

  private final Provider<Boolean> isDebugProvider;

  public AppModule_ProvideIsShare4YouFactory(AppModule module, Provider<Boolean> isDebugProvider) {
    this.module = module;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public FlavorProvider get() {
    // The Boolean from the provider is unboxed to the primitive parameter, so a null from
    // isDebugProvider throws a NullPointerException before the module is called.
    return provideIsShare4You(module, isDebugProvider.get());
  }

  public static AppModule_ProvideIsShare4YouFactory create(AppModule module,
      javax.inject.Provider<Boolean> isDebugProvider) {
    return new AppModule_ProvideIsShare4YouFactory(module, Providers.asDaggerProvider(isDebugProvider));
  }

  public static AppModule_ProvideIsShare4YouFactory create(AppModule module,
      Provider<Boolean> isDebugProvider) {
    return new AppModule_ProvideIsShare4YouFactory(module, isDebugProvider);
  }

  public static FlavorProvider provideIsShare4You(AppModule instance, boolean isDebug) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsShare4You(isDebug));
  }
}
