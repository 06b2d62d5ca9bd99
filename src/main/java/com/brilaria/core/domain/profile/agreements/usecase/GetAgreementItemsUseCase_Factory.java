/*
 * Builds GetAgreementItemsUseCase objects from four dependencies: a coroutine dispatcher, the
 * agreements repository, the session repository and localization. Each has a provider stored at
 * construction. Every get() call resolves the providers in exactly that order, with the dispatcher
 * first rather than last as in the two-argument use case factories, and passes the results to
 * newInstance.
 */
package com.brilaria.core.domain.profile.agreements.usecase;

import com.brilaria.core.domain.profile.agreements.repository.AgreementsRepository;
import com.brilaria.core.domain.session.repository.SessionRepository;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAgreementItemsUseCase_Factory implements Factory<GetAgreementItemsUseCase> {
  /**
   * The dispatcher is the first parameter here, so get(), both create overloads and newInstance
   * must all keep this four-argument order.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AgreementsRepository> agreementsRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Localization> localizationProvider;

  public GetAgreementItemsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AgreementsRepository> agreementsRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Localization> localizationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.agreementsRepositoryProvider = agreementsRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public GetAgreementItemsUseCase get() {
    // Providers are called left to right, so the dispatcher is fetched before either repository; a
    // new use case is returned every time.
    return newInstance(dispatcherProvider.get(), agreementsRepositoryProvider.get(), sessionRepositoryProvider.get(), localizationProvider.get());
  }

  public static GetAgreementItemsUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<AgreementsRepository> agreementsRepositoryProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Each javax.inject.Provider is converted with Providers.asDaggerProvider so it fits the
    // constructor's dagger.internal.Provider parameters.
    return new GetAgreementItemsUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(agreementsRepositoryProvider), Providers.asDaggerProvider(sessionRepositoryProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static GetAgreementItemsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AgreementsRepository> agreementsRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Localization> localizationProvider) {
    // Dagger-internal providers are stored without wrapping.
    return new GetAgreementItemsUseCase_Factory(dispatcherProvider, agreementsRepositoryProvider, sessionRepositoryProvider, localizationProvider);
  }

  public static GetAgreementItemsUseCase newInstance(CoroutineDispatcher dispatcher,
      AgreementsRepository agreementsRepository, SessionRepository sessionRepository,
      Localization localization) {
    // Passes the four values straight to the use case constructor, for callers that already hold
    // them.
    return new GetAgreementItemsUseCase(dispatcher, agreementsRepository, sessionRepository, localization);
  }
}
