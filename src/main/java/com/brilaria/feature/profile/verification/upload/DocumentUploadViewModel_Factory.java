/*
 * Creates DocumentUploadViewModel objects for dependency injection by holding one provider per
 * constructor argument and resolving them only when get() is called. Each get() asks every
 * provider for a value and hands the twelve results to newInstance, which calls the view model
 * constructor in a fixed argument order. The two create overloads only differ in the provider type
 * they accept: one wraps javax.inject providers, the other stores dagger providers as they are.
 * Nothing is shared between calls except the stored providers, so whether two view models share a
 * dependency depends on how each provider is scoped.
 */
package com.brilaria.feature.profile.verification.upload;

import androidx.lifecycle.SavedStateHandle;

import com.brilaria.core.domain.verification.upload_document.AddDocumentUseCase;
import com.brilaria.core.domain.verification.upload_document.FetchDocumentsUseCase;
import com.brilaria.core.domain.verification.upload_document.ObserveUploadDocumentsUseCase;
import com.brilaria.core.domain.verification.upload_document.RemoveDocumentUseCase;
import com.brilaria.core.domain.verification.upload_document.UploadDocumentsUseCase;
import com.brilaria.core.util.uri.UriConverter;
import com.brilaria.designsystem.localization.Localization;
import com.brilaria.feature.profile.verification.shared_components.util.DocumentTypeHelper;
import com.vanniktech.rxpermission.RxPermission;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class DocumentUploadViewModel_Factory implements Factory<DocumentUploadViewModel> {
  private final Provider<ObserveUploadDocumentsUseCase> observeUploadDocumentsUseCaseProvider;

  private final Provider<AddDocumentUseCase> addDocumentUseCaseProvider;

  private final Provider<RemoveDocumentUseCase> removeDocumentUseCaseProvider;

  private final Provider<UploadDocumentsUseCase> uploadDocumentsUseCaseProvider;

  private final Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider;

  private final Provider<DocumentTypeHelper> documentTypeHelperProvider;

  private final Provider<Localization> localizationProvider;

  private final Provider<UriConverter> uriConverterProvider;

  private final Provider<RxPermission> rxPermissionProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies a plain String, which is passed to the view model as fileAuthority.
   */
  private final Provider<String> fileAuthorityProvider;

  /**
   * Supplies a Function0 rather than a String, so the view model gets the function itself and can
   * call it whenever it needs the value.
   */
  private final Provider<Function0<String>> localeProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency and cannot fail because a dependency is not ready yet.
   */
  public DocumentUploadViewModel_Factory(
      Provider<ObserveUploadDocumentsUseCase> observeUploadDocumentsUseCaseProvider,
      Provider<AddDocumentUseCase> addDocumentUseCaseProvider,
      Provider<RemoveDocumentUseCase> removeDocumentUseCaseProvider,
      Provider<UploadDocumentsUseCase> uploadDocumentsUseCaseProvider,
      Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      Provider<DocumentTypeHelper> documentTypeHelperProvider,
      Provider<Localization> localizationProvider, Provider<UriConverter> uriConverterProvider,
      Provider<RxPermission> rxPermissionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<String> fileAuthorityProvider, Provider<Function0<String>> localeProvider) {
    this.observeUploadDocumentsUseCaseProvider = observeUploadDocumentsUseCaseProvider;
    this.addDocumentUseCaseProvider = addDocumentUseCaseProvider;
    this.removeDocumentUseCaseProvider = removeDocumentUseCaseProvider;
    this.uploadDocumentsUseCaseProvider = uploadDocumentsUseCaseProvider;
    this.fetchDocumentsUseCaseProvider = fetchDocumentsUseCaseProvider;
    this.documentTypeHelperProvider = documentTypeHelperProvider;
    this.localizationProvider = localizationProvider;
    this.uriConverterProvider = uriConverterProvider;
    this.rxPermissionProvider = rxPermissionProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fileAuthorityProvider = fileAuthorityProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public DocumentUploadViewModel get() {
    // The providers are called left to right, in the same order as the constructor parameters. If
    // any provider throws, the exception propagates before the constructor runs and no view model
    // is created. Calling get() twice calls every provider twice, so unscoped dependencies and the
    // SavedStateHandle come out fresh for each view model.
    return newInstance(observeUploadDocumentsUseCaseProvider.get(), addDocumentUseCaseProvider.get(), removeDocumentUseCaseProvider.get(), uploadDocumentsUseCaseProvider.get(), fetchDocumentsUseCaseProvider.get(), documentTypeHelperProvider.get(), localizationProvider.get(), uriConverterProvider.get(), rxPermissionProvider.get(), savedStateHandleProvider.get(), fileAuthorityProvider.get(), localeProvider.get());
  }

  public static DocumentUploadViewModel_Factory create(
      javax.inject.Provider<ObserveUploadDocumentsUseCase> observeUploadDocumentsUseCaseProvider,
      javax.inject.Provider<AddDocumentUseCase> addDocumentUseCaseProvider,
      javax.inject.Provider<RemoveDocumentUseCase> removeDocumentUseCaseProvider,
      javax.inject.Provider<UploadDocumentsUseCase> uploadDocumentsUseCaseProvider,
      javax.inject.Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      javax.inject.Provider<DocumentTypeHelper> documentTypeHelperProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<UriConverter> uriConverterProvider,
      javax.inject.Provider<RxPermission> rxPermissionProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<String> fileAuthorityProvider,
      javax.inject.Provider<Function0<String>> localeProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the constructor
    // only ever holds dagger.internal.Provider instances. The wrapping keeps the argument order,
    // which must still match the constructor's.
    return new DocumentUploadViewModel_Factory(Providers.asDaggerProvider(observeUploadDocumentsUseCaseProvider), Providers.asDaggerProvider(addDocumentUseCaseProvider), Providers.asDaggerProvider(removeDocumentUseCaseProvider), Providers.asDaggerProvider(uploadDocumentsUseCaseProvider), Providers.asDaggerProvider(fetchDocumentsUseCaseProvider), Providers.asDaggerProvider(documentTypeHelperProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(uriConverterProvider), Providers.asDaggerProvider(rxPermissionProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(fileAuthorityProvider), Providers.asDaggerProvider(localeProvider));
  }

  /**
   * For callers that already hold dagger providers: these are passed through unwrapped in the same
   * order as the javax.inject overload.
   */
  public static DocumentUploadViewModel_Factory create(
      Provider<ObserveUploadDocumentsUseCase> observeUploadDocumentsUseCaseProvider,
      Provider<AddDocumentUseCase> addDocumentUseCaseProvider,
      Provider<RemoveDocumentUseCase> removeDocumentUseCaseProvider,
      Provider<UploadDocumentsUseCase> uploadDocumentsUseCaseProvider,
      Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      Provider<DocumentTypeHelper> documentTypeHelperProvider,
      Provider<Localization> localizationProvider, Provider<UriConverter> uriConverterProvider,
      Provider<RxPermission> rxPermissionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<String> fileAuthorityProvider, Provider<Function0<String>> localeProvider) {
    return new DocumentUploadViewModel_Factory(observeUploadDocumentsUseCaseProvider, addDocumentUseCaseProvider, removeDocumentUseCaseProvider, uploadDocumentsUseCaseProvider, fetchDocumentsUseCaseProvider, documentTypeHelperProvider, localizationProvider, uriConverterProvider, rxPermissionProvider, savedStateHandleProvider, fileAuthorityProvider, localeProvider);
  }

  /**
   * Builds the view model straight from resolved values, with no provider involved and no checks
   * of its own. This lets get() and any other caller share one construction path. Any null or
   * other argument check is left to the view model constructor.
   */
  public static DocumentUploadViewModel newInstance(
      ObserveUploadDocumentsUseCase observeUploadDocumentsUseCase,
      AddDocumentUseCase addDocumentUseCase, RemoveDocumentUseCase removeDocumentUseCase,
      UploadDocumentsUseCase uploadDocumentsUseCase,
      FetchDocumentsUseCase fetchDocumentsUseCase, DocumentTypeHelper documentTypeHelper,
      Localization localization, UriConverter uriConverter, RxPermission rxPermission,
      SavedStateHandle savedStateHandle, String fileAuthority, Function0<String> locale) {
    return new DocumentUploadViewModel(observeUploadDocumentsUseCase, addDocumentUseCase, removeDocumentUseCase, uploadDocumentsUseCase, fetchDocumentsUseCase, documentTypeHelper, localization, uriConverter, rxPermission, savedStateHandle, fileAuthority, locale);
  }
}
