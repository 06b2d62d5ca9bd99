/*
 * Creates DocumentTypeHelper objects for Dagger from a Context and a Localization. get() pulls one
 * value from each stored provider and passes both to newInstance, which calls the
 * DocumentTypeHelper constructor. The create overloads build the factory from javax.inject or
 * Dagger providers.
 */
package com.brilaria.feature.profile.verification.shared_components.util;

import android.content.Context;

import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DocumentTypeHelper_Factory implements Factory<DocumentTypeHelper> {
  /**
   * Which Context arrives here is decided by the binding that supplies it; this factory accepts
   * whatever the provider returns.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Localization> localizationProvider;

  public DocumentTypeHelper_Factory(Provider<Context> contextProvider,
      Provider<Localization> localizationProvider) {
    this.contextProvider = contextProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public DocumentTypeHelper get() {
    // A new helper is constructed on each get() call, and no instance is cached here.
    return newInstance(contextProvider.get(), localizationProvider.get());
  }

  public static DocumentTypeHelper_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new DocumentTypeHelper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static DocumentTypeHelper_Factory create(Provider<Context> contextProvider,
      Provider<Localization> localizationProvider) {
    return new DocumentTypeHelper_Factory(contextProvider, localizationProvider);
  }

  public static DocumentTypeHelper newInstance(Context context, Localization localization) {
    return new DocumentTypeHelper(context, localization);
  }
}
