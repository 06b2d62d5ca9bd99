/*
 * Builds AgreementsViewModel instances for Dagger from two providers, one for Localization and one
 * for GetAgreementItemsUseCase. Both create overloads store the providers, and the javax.inject
 * one adapts them first. Each get call draws one value from each provider and builds a new view
 * model. newInstance does the actual construction, so it can also be called directly with objects
 * already in hand.
 */
package com.brilaria.feature.profile.agreements;

import com.brilaria.core.domain.profile.agreements.usecase.GetAgreementItemsUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AgreementsViewModel_Factory implements Factory<AgreementsViewModel> {
  private final Provider<Localization> localizationProvider;

  private final Provider<GetAgreementItemsUseCase> getAgreementItemsProvider;

  public AgreementsViewModel_Factory(Provider<Localization> localizationProvider,
      Provider<GetAgreementItemsUseCase> getAgreementItemsProvider) {
    this.localizationProvider = localizationProvider;
    this.getAgreementItemsProvider = getAgreementItemsProvider;
  }

  @Override
  public AgreementsViewModel get() {
    // Providers are queried in constructor order, localization first, and every call returns a new
    // AgreementsViewModel.
    return newInstance(localizationProvider.get(), getAgreementItemsProvider.get());
  }

  public static AgreementsViewModel_Factory create(
      javax.inject.Provider<Localization> localizationProvider,
      javax.inject.Provider<GetAgreementItemsUseCase> getAgreementItemsProvider) {
    // Adapts each javax.inject provider so the stored fields always have Dagger's Provider type.
    return new AgreementsViewModel_Factory(Providers.asDaggerProvider(localizationProvider), Providers.asDaggerProvider(getAgreementItemsProvider));
  }

  public static AgreementsViewModel_Factory create(Provider<Localization> localizationProvider,
      Provider<GetAgreementItemsUseCase> getAgreementItemsProvider) {
    return new AgreementsViewModel_Factory(localizationProvider, getAgreementItemsProvider);
  }

  public static AgreementsViewModel newInstance(Localization localization,
      GetAgreementItemsUseCase getAgreementItems) {
    return new AgreementsViewModel(localization, getAgreementItems);
  }
}
