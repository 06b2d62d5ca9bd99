/*
 * Produces an AppSessionManager from a SessionService and a Context via
 * ManagerModule.provideAppSessionManager. get() resolves both providers, session service first,
 * then calls the static method. That method forwards them to the module and rejects a null result.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.brilaria.common.AppSessionManager;
import com.brilaria.core.domain.session.service.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ManagerModule_ProvideAppSessionManagerFactory implements Factory<AppSessionManager> {
  private final ManagerModule module;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideAppSessionManagerFactory(ManagerModule module,
      Provider<SessionService> sessionServiceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionServiceProvider = sessionServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSessionManager get() {
    // The SessionService is resolved before the Context, in argument order, and both are read
    // again on every call.
    return provideAppSessionManager(module, sessionServiceProvider.get(), contextProvider.get());
  }

  public static ManagerModule_ProvideAppSessionManagerFactory create(ManagerModule module,
      javax.inject.Provider<SessionService> sessionServiceProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, keeping
    // the constructor limited to Dagger's Provider type.
    return new ManagerModule_ProvideAppSessionManagerFactory(module, Providers.asDaggerProvider(sessionServiceProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static ManagerModule_ProvideAppSessionManagerFactory create(ManagerModule module,
      Provider<SessionService> sessionServiceProvider, Provider<Context> contextProvider) {
    return new ManagerModule_ProvideAppSessionManagerFactory(module, sessionServiceProvider, contextProvider);
  }

  public static AppSessionManager provideAppSessionManager(ManagerModule instance,
      SessionService sessionService, Context context) {
    // A null AppSessionManager from the module causes an exception here instead of being handed to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSessionManager(sessionService, context));
  }
}
