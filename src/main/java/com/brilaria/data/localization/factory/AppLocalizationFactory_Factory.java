/*
 * Supplies AppLocalizationFactory objects to Dagger from a Context provider and a provider of a
 * supported-language list. On each get both providers are queried and the values go to
 * newInstance, which calls the constructor.
 */
package com.brilaria.data.localization.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class AppLocalizationFactory_Factory implements Factory<AppLocalizationFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a provider of the language list rather than the list itself, so each get receives
   * whatever list the provider returns at that moment.
   */
  private final Provider<List<String>> supportedLanguagesProvider;

  public AppLocalizationFactory_Factory(Provider<Context> contextProvider,
      Provider<List<String>> supportedLanguagesProvider) {
    this.contextProvider = contextProvider;
    this.supportedLanguagesProvider = supportedLanguagesProvider;
  }

  @Override
  public AppLocalizationFactory get() {
    return newInstance(contextProvider.get(), supportedLanguagesProvider.get());
  }

  public static AppLocalizationFactory_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<List<String>> supportedLanguagesProvider) {
    return new AppLocalizationFactory_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(supportedLanguagesProvider));
  }

  public static AppLocalizationFactory_Factory create(Provider<Context> contextProvider,
      Provider<List<String>> supportedLanguagesProvider) {
    return new AppLocalizationFactory_Factory(contextProvider, supportedLanguagesProvider);
  }

  public static AppLocalizationFactory newInstance(Context context, List<String> supportedLanguages) {
    // The list is passed on as received; this class does no copying or checking of it.
    return new AppLocalizationFactory(context, supportedLanguages);
  }
}
