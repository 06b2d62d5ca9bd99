/*
 * Exposes the list of supported chart languages as a List<String> binding. get() reads the Context
 * provider and passes that Context to the module's provideSupportedChartLanguages. A null result
 * is rejected rather than injected.
 */
package com.ixlatec.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class LanguageModule_ProvideSupportedChartLanguagesFactory implements Factory<List<String>> {
  private final LanguageModule module;

  private final Provider<Context> contextProvider;

  public LanguageModule_ProvideSupportedChartLanguagesFactory(LanguageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    // The Context is fetched on every call, and the module method runs again each time, so no list
    // is kept here.
    return provideSupportedChartLanguages(module, contextProvider.get());
  }

  public static LanguageModule_ProvideSupportedChartLanguagesFactory create(LanguageModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new LanguageModule_ProvideSupportedChartLanguagesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LanguageModule_ProvideSupportedChartLanguagesFactory create(LanguageModule module,
      Provider<Context> contextProvider) {
    return new LanguageModule_ProvideSupportedChartLanguagesFactory(module, contextProvider);
  }

  public static List<String> provideSupportedChartLanguages(LanguageModule instance,
      Context context) {
    // Turns a null list from the module into an immediate failure; an empty list is still
    // accepted.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedChartLanguages(context));
  }
}
