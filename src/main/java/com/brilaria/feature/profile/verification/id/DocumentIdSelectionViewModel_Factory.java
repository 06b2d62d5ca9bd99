/*
 * Builds DocumentIdSelectionViewModel objects for Dagger from five held providers: three use-case
 * providers for documents and upload errors, one for the user, and one for a locale function. Each
 * get() asks every provider for a value in constructor order and passes the results to the static
 * newInstance, which calls the constructor. The two create overloads accept either javax.inject
 * providers, wrapped with Providers.asDaggerProvider, or dagger.internal providers, stored as they
 * are. Whether successive view models share a use case depends on each provider's scoping, not on
 * this class.
 */
package com.brilaria.feature.profile.verification.id;

import com.brilaria.core.domain.verification.ObserveUserUseCase;
import com.brilaria.core.domain.verification.upload_document.FetchDocumentsUseCase;
import com.brilaria.core.domain.verification.upload_document.ObserveUploadIdErrorStateUseCase;
import com.brilaria.core.domain.verification.upload_document.ObserveVerificationDocumentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class DocumentIdSelectionViewModel_Factory implements Factory<DocumentIdSelectionViewModel> {
  private final Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider;

  private final Provider<ObserveUploadIdErrorStateUseCase> observeUploadIdErrorStateUseCaseProvider;

  private final Provider<ObserveVerificationDocumentsUseCase> observeVerificationDocumentsUseCaseProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  /**
   * Supplies a function rather than a String, so the view model reads the locale when it calls the
   * function, not once at construction.
   */
  private final Provider<Function0<String>> localeProvider;

  public DocumentIdSelectionViewModel_Factory(
      Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      Provider<ObserveUploadIdErrorStateUseCase> observeUploadIdErrorStateUseCaseProvider,
      Provider<ObserveVerificationDocumentsUseCase> observeVerificationDocumentsUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<Function0<String>> localeProvider) {
    this.fetchDocumentsUseCaseProvider = fetchDocumentsUseCaseProvider;
    this.observeUploadIdErrorStateUseCaseProvider = observeUploadIdErrorStateUseCaseProvider;
    this.observeVerificationDocumentsUseCaseProvider = observeVerificationDocumentsUseCaseProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public DocumentIdSelectionViewModel get() {
    return newInstance(fetchDocumentsUseCaseProvider.get(), observeUploadIdErrorStateUseCaseProvider.get(), observeVerificationDocumentsUseCaseProvider.get(), observeUserUseCaseProvider.get(), localeProvider.get());
  }

  /**
   * Wraps each standard javax.inject provider into Dagger's provider type before storing it, so
   * both provider kinds end up in the same fields.
   */
  public static DocumentIdSelectionViewModel_Factory create(
      javax.inject.Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      javax.inject.Provider<ObserveUploadIdErrorStateUseCase> observeUploadIdErrorStateUseCaseProvider,
      javax.inject.Provider<ObserveVerificationDocumentsUseCase> observeVerificationDocumentsUseCaseProvider,
      javax.inject.Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      javax.inject.Provider<Function0<String>> localeProvider) {
    return new DocumentIdSelectionViewModel_Factory(Providers.asDaggerProvider(fetchDocumentsUseCaseProvider), Providers.asDaggerProvider(observeUploadIdErrorStateUseCaseProvider), Providers.asDaggerProvider(observeVerificationDocumentsUseCaseProvider), Providers.asDaggerProvider(observeUserUseCaseProvider), Providers.asDaggerProvider(localeProvider));
  }

  /**
   * Takes providers that are already Dagger's type and passes them straight to the constructor.
   */
  public static DocumentIdSelectionViewModel_Factory create(
      Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      Provider<ObserveUploadIdErrorStateUseCase> observeUploadIdErrorStateUseCaseProvider,
      Provider<ObserveVerificationDocumentsUseCase> observeVerificationDocumentsUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<Function0<String>> localeProvider) {
    return new DocumentIdSelectionViewModel_Factory(fetchDocumentsUseCaseProvider, observeUploadIdErrorStateUseCaseProvider, observeVerificationDocumentsUseCaseProvider, observeUserUseCaseProvider, localeProvider);
  }

  /**
   * Static so the view model can be built directly from existing dependencies, without a factory
   * or providers.
   */
  public static DocumentIdSelectionViewModel newInstance(
      FetchDocumentsUseCase fetchDocumentsUseCase,
      ObserveUploadIdErrorStateUseCase observeUploadIdErrorStateUseCase,
      ObserveVerificationDocumentsUseCase observeVerificationDocumentsUseCase,
      ObserveUserUseCase observeUserUseCase, Function0<String> locale) {
    return new DocumentIdSelectionViewModel(fetchDocumentsUseCase, observeUploadIdErrorStateUseCase, observeVerificationDocumentsUseCase, observeUserUseCase, locale);
  }
}
