/*
 * Supplies the String that AppModule.provideZalviVioKey derives from a Context taken from the
 * stored provider. The static method holds the module call and its null check.
 */
package com.ixlatec.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideZalviVioKeyFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideZalviVioKeyFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched and the module asked again on every call, so no value is cached in
    // this class.
    return provideZalviVioKey(module, contextProvider.get());
  }

  public static AppModule_ProvideZalviVioKeyFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideZalviVioKeyFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideZalviVioKeyFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideZalviVioKeyFactory(module, contextProvider);
  }

  public static String provideZalviVioKey(AppModule instance, Context context) {
    // A null String from the module throws a NullPointerException, but an empty String passes this
    // check unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideZalviVioKey(context));
  }
}
