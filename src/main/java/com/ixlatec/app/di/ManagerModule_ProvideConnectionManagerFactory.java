/*
 * Provides the ConnectionManager binding by giving a Context to
 * ManagerModule.provideConnectionManager. get() resolves the Context, calls the static method, and
 * that method rejects a null manager.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.brilaria.core.domain.connection.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ManagerModule_ProvideConnectionManagerFactory implements Factory<ConnectionManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideConnectionManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    return provideConnectionManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideConnectionManagerFactory create(ManagerModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject.Provider for Context so it matches the field's Dagger Provider type.
    return new ManagerModule_ProvideConnectionManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ManagerModule_ProvideConnectionManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideConnectionManagerFactory(module, contextProvider);
  }

  public static ConnectionManager provideConnectionManager(ManagerModule instance,
      Context context) {
    // Delegates construction to the module and fails immediately if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionManager(context));
  }
}
