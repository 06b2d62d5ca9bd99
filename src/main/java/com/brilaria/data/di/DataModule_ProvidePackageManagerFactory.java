/*
 * Gives Dagger a PackageManager by handing the current Context from its provider to
 * DataModule.providePackageManager. The module is fixed at construction; the Context is looked up
 * again on every get.
 */
package com.brilaria.data.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePackageManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, contextProvider.get());
  }

  public static DataModule_ProvidePackageManagerFactory create(DataModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider so that this factory stores Dagger's Provider type whichever
    // create overload is used.
    return new DataModule_ProvidePackageManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DataModule_ProvidePackageManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(DataModule instance, Context context) {
    // A null from the module method raises an exception here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}
