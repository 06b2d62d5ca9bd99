/*
 * Creates DiscoveryViewModel for Dagger from four providers: AccountBannerObserver,
 * AnalyticsScreenInteractor, GetPersonalDataStateUseCase and TechnicalAnalysisComponent. get()
 * resolves each provider and passes the results to newInstance, which calls the constructor with
 * the arguments in the same order. Both create overloads return a factory around these providers.
 * The javax.inject variant wraps each provider with Providers.asDaggerProvider, and the Dagger
 * variant stores them directly.
 */
package com.brilaria.feature.self_trading.discovery.components;

import com.brilaria.analytics.analytics.interactors.analytics.AnalyticsScreenInteractor;
import com.brilaria.core.domain.account.repository.AccountBannerObserver;
import com.brilaria.core.domain.technical_analysis.repository.TechnicalAnalysisComponent;
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DiscoveryViewModel_Factory implements Factory<DiscoveryViewModel> {
  private final Provider<AccountBannerObserver> accountBannerObserverProvider;

  private final Provider<AnalyticsScreenInteractor> analyticsScreenInteractorProvider;

  private final Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider;

  /**
   * TechnicalAnalysisDetailsViewModel_Factory also takes this component type; whether both
   * factories receive one shared instance depends on how the component is scoped.
   */
  private final Provider<TechnicalAnalysisComponent> technicalAnalysisComponentProvider;

  public DiscoveryViewModel_Factory(Provider<AccountBannerObserver> accountBannerObserverProvider,
      Provider<AnalyticsScreenInteractor> analyticsScreenInteractorProvider,
      Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      Provider<TechnicalAnalysisComponent> technicalAnalysisComponentProvider) {
    this.accountBannerObserverProvider = accountBannerObserverProvider;
    this.analyticsScreenInteractorProvider = analyticsScreenInteractorProvider;
    this.getPersonalDataStateUseCaseProvider = getPersonalDataStateUseCaseProvider;
    this.technicalAnalysisComponentProvider = technicalAnalysisComponentProvider;
  }

  @Override
  public DiscoveryViewModel get() {
    // The providers are read when get() is called, not when the factory is built, so each call
    // returns a new DiscoveryViewModel and an unscoped dependency is created anew for it.
    return newInstance(accountBannerObserverProvider.get(), analyticsScreenInteractorProvider.get(), getPersonalDataStateUseCaseProvider.get(), technicalAnalysisComponentProvider.get());
  }

  public static DiscoveryViewModel_Factory create(
      javax.inject.Provider<AccountBannerObserver> accountBannerObserverProvider,
      javax.inject.Provider<AnalyticsScreenInteractor> analyticsScreenInteractorProvider,
      javax.inject.Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      javax.inject.Provider<TechnicalAnalysisComponent> technicalAnalysisComponentProvider) {
    // Each of the four javax.inject providers is wrapped separately, and the argument order here
    // must match the order of the constructor's parameters.
    return new DiscoveryViewModel_Factory(Providers.asDaggerProvider(accountBannerObserverProvider), Providers.asDaggerProvider(analyticsScreenInteractorProvider), Providers.asDaggerProvider(getPersonalDataStateUseCaseProvider), Providers.asDaggerProvider(technicalAnalysisComponentProvider));
  }

  public static DiscoveryViewModel_Factory create(
      Provider<AccountBannerObserver> accountBannerObserverProvider,
      Provider<AnalyticsScreenInteractor> analyticsScreenInteractorProvider,
      Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      Provider<TechnicalAnalysisComponent> technicalAnalysisComponentProvider) {
    return new DiscoveryViewModel_Factory(accountBannerObserverProvider, analyticsScreenInteractorProvider, getPersonalDataStateUseCaseProvider, technicalAnalysisComponentProvider);
  }

  /**
   * Takes dependencies that are already built and bypasses the providers; in this file only get()
   * calls it.
   */
  public static DiscoveryViewModel newInstance(AccountBannerObserver accountBannerObserver,
      AnalyticsScreenInteractor analyticsScreenInteractor,
      GetPersonalDataStateUseCase getPersonalDataStateUseCase,
      TechnicalAnalysisComponent technicalAnalysisComponent) {
    return new DiscoveryViewModel(accountBannerObserver, analyticsScreenInteractor, getPersonalDataStateUseCase, technicalAnalysisComponent);
  }
}
