/*
 * Assembles VerificationStatusViewModel for Dagger from nine dependencies: an auth repository,
 * three observe use cases, confirm-documents and fetch-documents use cases, an analytics
 * interactor, a localization source and a locale supplier. The constructor only stores the nine
 * providers, and nothing is resolved until get() runs. get() calls each provider once and forwards
 * the values in parameter order to newInstance, which calls the view model constructor. The two
 * create overloads differ only in provider type. The javax.inject providers are wrapped through
 * Providers.asDaggerProvider before they reach the same constructor.
 */
package com.brilaria.feature.profile.verification.status;

import com.brilaria.analytics.analytics.interactors.common.CommonAnalyticsInteractor;
import com.brilaria.core.domain.authorization.repository.AuthRepository;
import com.brilaria.core.domain.verification.ConfirmDocumentsUseCase;
import com.brilaria.core.domain.verification.ObserveAddressProofStatusUseCase;
import com.brilaria.core.domain.verification.ObserveUserUseCase;
import com.brilaria.core.domain.verification.upload_document.FetchDocumentsUseCase;
import com.brilaria.core.domain.verification.upload_document.ObserveUploadDocumentsUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class VerificationStatusViewModel_Factory implements Factory<VerificationStatusViewModel> {
  /**
   * The factory stores providers rather than values, so each get() call receives new or shared
   * instances as their bindings decide.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<ObserveAddressProofStatusUseCase> observeAddressProofStatusUseCaseProvider;

  private final Provider<ObserveUploadDocumentsUseCase> observeUploadDocumentsUseCaseProvider;

  private final Provider<ConfirmDocumentsUseCase> confirmDocumentsUseCaseProvider;

  private final Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider;

  /**
   * The analytics interactor reaches the view model like any other dependency, and this factory
   * never calls it.
   */
  private final Provider<CommonAnalyticsInteractor> commonAnalyticsInteractorProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * This is a provider of a Kotlin Function0 that returns String. Calling get() yields the
   * function itself, not a locale string. The view model therefore receives a function, and any
   * call that reads the locale happens inside the view model rather than here.
   */
  private final Provider<Function0<String>> localeProvider;

  public VerificationStatusViewModel_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveAddressProofStatusUseCase> observeAddressProofStatusUseCaseProvider,
      Provider<ObserveUploadDocumentsUseCase> observeUploadDocumentsUseCaseProvider,
      Provider<ConfirmDocumentsUseCase> confirmDocumentsUseCaseProvider,
      Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      Provider<CommonAnalyticsInteractor> commonAnalyticsInteractorProvider,
      Provider<Localization> localizationProvider, Provider<Function0<String>> localeProvider) {
    // These assignments only keep the providers; no dependency is created while the factory is
    // built, only when get() runs.
    this.authRepositoryProvider = authRepositoryProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.observeAddressProofStatusUseCaseProvider = observeAddressProofStatusUseCaseProvider;
    this.observeUploadDocumentsUseCaseProvider = observeUploadDocumentsUseCaseProvider;
    this.confirmDocumentsUseCaseProvider = confirmDocumentsUseCaseProvider;
    this.fetchDocumentsUseCaseProvider = fetchDocumentsUseCaseProvider;
    this.commonAnalyticsInteractorProvider = commonAnalyticsInteractorProvider;
    this.localizationProvider = localizationProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public VerificationStatusViewModel get() {
    // Each get() call makes nine provider calls, one per dependency. The argument order must match
    // newInstance. All nine declared types differ, so swapping any two arguments fails to compile
    // instead of silently mixing up dependencies.
    return newInstance(authRepositoryProvider.get(), observeUserUseCaseProvider.get(), observeAddressProofStatusUseCaseProvider.get(), observeUploadDocumentsUseCaseProvider.get(), confirmDocumentsUseCaseProvider.get(), fetchDocumentsUseCaseProvider.get(), commonAnalyticsInteractorProvider.get(), localizationProvider.get(), localeProvider.get());
  }

  public static VerificationStatusViewModel_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      javax.inject.Provider<ObserveAddressProofStatusUseCase> observeAddressProofStatusUseCaseProvider,
      javax.inject.Provider<ObserveUploadDocumentsUseCase> observeUploadDocumentsUseCaseProvider,
      javax.inject.Provider<ConfirmDocumentsUseCase> confirmDocumentsUseCaseProvider,
      javax.inject.Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      javax.inject.Provider<CommonAnalyticsInteractor> commonAnalyticsInteractorProvider,
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<Function0<String>> localeProvider) {
    // Each of the nine javax.inject providers is wrapped separately. Wrapping keeps the order
    // unchanged, so each position here still becomes the same constructor parameter.
    return new VerificationStatusViewModel_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(observeUserUseCaseProvider), Providers.asDaggerProvider(observeAddressProofStatusUseCaseProvider), Providers.asDaggerProvider(observeUploadDocumentsUseCaseProvider), Providers.asDaggerProvider(confirmDocumentsUseCaseProvider), Providers.asDaggerProvider(fetchDocumentsUseCaseProvider), Providers.asDaggerProvider(commonAnalyticsInteractorProvider), Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(localeProvider));
  }

  public static VerificationStatusViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveAddressProofStatusUseCase> observeAddressProofStatusUseCaseProvider,
      Provider<ObserveUploadDocumentsUseCase> observeUploadDocumentsUseCaseProvider,
      Provider<ConfirmDocumentsUseCase> confirmDocumentsUseCaseProvider,
      Provider<FetchDocumentsUseCase> fetchDocumentsUseCaseProvider,
      Provider<CommonAnalyticsInteractor> commonAnalyticsInteractorProvider,
      Provider<Localization> localizationProvider, Provider<Function0<String>> localeProvider) {
    // Dagger providers pass straight through to the constructor without wrapping.
    return new VerificationStatusViewModel_Factory(authRepositoryProvider, observeUserUseCaseProvider, observeAddressProofStatusUseCaseProvider, observeUploadDocumentsUseCaseProvider, confirmDocumentsUseCaseProvider, fetchDocumentsUseCaseProvider, commonAnalyticsInteractorProvider, localizationProvider, localeProvider);
  }

  public static VerificationStatusViewModel newInstance(AuthRepository authRepository,
      ObserveUserUseCase observeUserUseCase,
      ObserveAddressProofStatusUseCase observeAddressProofStatusUseCase,
      ObserveUploadDocumentsUseCase observeUploadDocumentsUseCase,
      ConfirmDocumentsUseCase confirmDocumentsUseCase, FetchDocumentsUseCase fetchDocumentsUseCase,
      CommonAnalyticsInteractor commonAnalyticsInteractor, Localization localization,
      Function0<String> locale) {
    // Calls the view model constructor directly, so an instance can be built outside the graph
    // whenever all nine dependencies are at hand.
    return new VerificationStatusViewModel(authRepository, observeUserUseCase, observeAddressProofStatusUseCase, observeUploadDocumentsUseCase, confirmDocumentsUseCase, fetchDocumentsUseCase, commonAnalyticsInteractor, localization, locale);
  }
}
