/*
 * Produces a ConnectionProvider by combining a Context, Schedulers and an AppSessionManager from
 * three providers and passing them to AppModule.provideConnectionProvider. get() delegates to the
 * static provideConnectionProvider, so the module call and its null check exist in one place. The
 * create overloads differ only in whether the providers must first be adapted from javax.inject.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.brilaria.common.AppSessionManager;
import com.brilaria.core.domain.connection.provider.ConnectionProvider;
import com.brilaria.core.util.rx.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideConnectionProviderFactory implements Factory<ConnectionProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AppSessionManager> appSessionManagerProvider;

  /**
   * Only stores the three providers, and nothing is fetched until get().
   */
  public AppModule_ProvideConnectionProviderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider,
      Provider<AppSessionManager> appSessionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.appSessionManagerProvider = appSessionManagerProvider;
  }

  @Override
  public ConnectionProvider get() {
    // On every call the three providers are queried in the order Context, Schedulers,
    // AppSessionManager, and a failure in any of them stops the chain before the module runs.
    return provideConnectionProvider(module, contextProvider.get(), schedulersProvider.get(), appSessionManagerProvider.get());
  }

  public static AppModule_ProvideConnectionProviderFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Schedulers> schedulersProvider,
      javax.inject.Provider<AppSessionManager> appSessionManagerProvider) {
    return new AppModule_ProvideConnectionProviderFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(schedulersProvider), Providers.asDaggerProvider(appSessionManagerProvider));
  }

  public static AppModule_ProvideConnectionProviderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider,
      Provider<AppSessionManager> appSessionManagerProvider) {
    return new AppModule_ProvideConnectionProviderFactory(module, contextProvider, schedulersProvider, appSessionManagerProvider);
  }

  public static ConnectionProvider provideConnectionProvider(AppModule instance, Context context,
      Schedulers schedulers, AppSessionManager appSessionManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting a null ConnectionProvider be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionProvider(context, schedulers, appSessionManager));
  }
}
