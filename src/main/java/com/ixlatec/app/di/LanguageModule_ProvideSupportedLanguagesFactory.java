/*
 * Binds the supported UI languages as a List<String> by passing a Context to the module's
 * provideSupportedLanguages. It has the same shape as the chart-language factory but calls a
 * different module method, which keeps the two bindings apart.
 */
package com.ixlatec.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class LanguageModule_ProvideSupportedLanguagesFactory implements Factory<List<String>> {
  private final LanguageModule module;

  private final Provider<Context> contextProvider;

  public LanguageModule_ProvideSupportedLanguagesFactory(LanguageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    // Every request goes back to the module with a freshly obtained Context; nothing is held
    // between calls.
    return provideSupportedLanguages(module, contextProvider.get());
  }

  public static LanguageModule_ProvideSupportedLanguagesFactory create(LanguageModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject.Provider before storing it, because the fields hold Dagger's Provider
    // type.
    return new LanguageModule_ProvideSupportedLanguagesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LanguageModule_ProvideSupportedLanguagesFactory create(LanguageModule module,
      Provider<Context> contextProvider) {
    return new LanguageModule_ProvideSupportedLanguagesFactory(module, contextProvider);
  }

  public static List<String> provideSupportedLanguages(LanguageModule instance, Context context) {
    // A null list from the module raises an error here; an empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportedLanguages(context));
  }
}
