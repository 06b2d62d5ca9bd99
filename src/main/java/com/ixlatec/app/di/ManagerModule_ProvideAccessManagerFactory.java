/*
 * Builds the AccessManager binding from a Context. get() reads the Context provider and calls the
 * static provideAccessManager. That method delegates to the ManagerModule instance and refuses a
 * null return.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.brilaria.core.domain.check.AccessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ManagerModule_ProvideAccessManagerFactory implements Factory<AccessManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideAccessManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessManager get() {
    // Calls the module again on every invocation, so any single-instance behaviour has to come
    // from scoping outside this class.
    return provideAccessManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideAccessManagerFactory create(ManagerModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ManagerModule_ProvideAccessManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ManagerModule_ProvideAccessManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideAccessManagerFactory(module, contextProvider);
  }

  public static AccessManager provideAccessManager(ManagerModule instance, Context context) {
    // checkNotNullFromProvides turns a null AccessManager from the module into an exception at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessManager(context));
  }
}
