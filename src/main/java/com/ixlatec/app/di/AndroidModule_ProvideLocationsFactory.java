/*
 * Produces a CountryIsoCodeUtil by taking a Context from its provider and passing it to
 * AndroidModule.provideLocations, and rejects a null result.
 */
package com.ixlatec.app.di;

import android.content.Context;

import com.brilaria.core.util.CountryIsoCodeUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_ProvideLocationsFactory implements Factory<CountryIsoCodeUtil> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideLocationsFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryIsoCodeUtil get() {
    // The Context is fetched on every get(), so each call builds its result from whatever the
    // provider currently returns.
    return provideLocations(module, contextProvider.get());
  }

  public static AndroidModule_ProvideLocationsFactory create(AndroidModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so the constructor only
    // ever holds the dagger.internal type.
    return new AndroidModule_ProvideLocationsFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidModule_ProvideLocationsFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideLocationsFactory(module, contextProvider);
  }

  public static CountryIsoCodeUtil provideLocations(AndroidModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocations(context));
  }
}
