/*
 * Builds VerificationExampleViewModel objects for Dagger from five held providers. Each get() asks
 * every provider for a value in constructor order and hands the results to the static newInstance,
 * which calls the view model constructor. The two create overloads differ only in the provider
 * type they accept: javax.inject providers are wrapped with Providers.asDaggerProvider, and
 * dagger.internal providers are stored as given. Whether successive view models share dependency
 * objects depends on how each provider is scoped, not on this class.
 */
package com.brilaria.feature.profile.verification.example;

import androidx.lifecycle.SavedStateHandle;

import com.brilaria.core.domain.verification.upload_document.GetDocumentExampleUseCase;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.feature.profile.verification.shared_components.util.DocumentTypeHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class VerificationExampleViewModel_Factory implements Factory<VerificationExampleViewModel> {
  private final Provider<GetDocumentExampleUseCase> getDocumentExampleUseCaseProvider;

  private final Provider<DocumentTypeHelper> documentTypeHelperProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * Holds a provider of a function, not of a String, so the view model gets the function itself
   * and reads the locale only when it invokes it.
   */
  private final Provider<Function0<String>> localeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VerificationExampleViewModel_Factory(
      Provider<GetDocumentExampleUseCase> getDocumentExampleUseCaseProvider,
      Provider<DocumentTypeHelper> documentTypeHelperProvider,
      Provider<Localization> localizationProvider, Provider<Function0<String>> localeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getDocumentExampleUseCaseProvider = getDocumentExampleUseCaseProvider;
    this.documentTypeHelperProvider = documentTypeHelperProvider;
    this.localizationProvider = localizationProvider;
    this.localeProvider = localeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VerificationExampleViewModel get() {
    return newInstance(getDocumentExampleUseCaseProvider.get(), documentTypeHelperProvider.get(), localizationProvider.get(), localeProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and adapts each one, so callers holding either
   * provider kind can build the same factory.
   */
  public static VerificationExampleViewModel_Factory create(
      javax.inject.Provider<GetDocumentExampleUseCase> getDocumentExampleUseCaseProvider,
      javax.inject.Provider<DocumentTypeHelper> documentTypeHelperProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<Function0<String>> localeProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VerificationExampleViewModel_Factory(Providers.asDaggerProvider(getDocumentExampleUseCaseProvider), Providers.asDaggerProvider(documentTypeHelperProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(localeProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Already in Dagger's own provider type, so the providers are stored without wrapping.
   */
  public static VerificationExampleViewModel_Factory create(
      Provider<GetDocumentExampleUseCase> getDocumentExampleUseCaseProvider,
      Provider<DocumentTypeHelper> documentTypeHelperProvider,
      Provider<Localization> localizationProvider, Provider<Function0<String>> localeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VerificationExampleViewModel_Factory(getDocumentExampleUseCaseProvider, documentTypeHelperProvider, localizationProvider, localeProvider, savedStateHandleProvider);
  }

  /**
   * Static so code that already holds the five dependencies can build the view model without
   * creating a factory or any providers.
   */
  public static VerificationExampleViewModel newInstance(
      GetDocumentExampleUseCase getDocumentExampleUseCase,
      DocumentTypeHelper documentTypeHelper, Localization localization,
      Function0<String> locale, SavedStateHandle savedStateHandle) {
    return new VerificationExampleViewModel(getDocumentExampleUseCase, documentTypeHelper, localization, locale, savedStateHandle);
  }
}
