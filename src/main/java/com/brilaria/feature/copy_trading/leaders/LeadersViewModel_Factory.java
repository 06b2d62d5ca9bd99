/*
 * Builds LeadersViewModel for Dagger from six providers: a currency symbol string, the
 * predefined-filter setter, copy-trading analytics, the personal-data state use case, the flavor
 * provider and localization. Providers are stored at construction and only read inside get(),
 * which resolves all six in parameter order and hands them to newInstance. The create overloads
 * accept either javax.inject providers, wrapped via Providers.asDaggerProvider, or Dagger
 * providers as they are.
 */
package com.brilaria.feature.copy_trading.leaders;

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor;
import com.brilaria.core.domain.build_flavor.FlavorProvider;
import com.brilaria.core.domain.leaders.SetLeadersPredefinedFilterUseCase;
import com.brilaria.core.domain.user.usecase.GetPersonalDataStateUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeadersViewModel_Factory implements Factory<LeadersViewModel> {
  // Read on every get(), so the symbol passed in is whatever this provider yields at that moment,
  // not a value fixed when the factory was built.
  private final Provider<String> currencySymbolProvider;

  private final Provider<SetLeadersPredefinedFilterUseCase> setLeadersPredefinedFilterProvider;

  private final Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider;

  private final Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider;

  private final Provider<FlavorProvider> flavorProvider;

  private final Provider<Localization> localizationProvider;

  // Stores providers only; nothing is resolved here, so building the factory does no work and a
  // null provider goes unnoticed until get().
  public LeadersViewModel_Factory(Provider<String> currencySymbolProvider,
      Provider<SetLeadersPredefinedFilterUseCase> setLeadersPredefinedFilterProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      Provider<FlavorProvider> flavorProvider, Provider<Localization> localizationProvider) {
    this.currencySymbolProvider = currencySymbolProvider;
    this.setLeadersPredefinedFilterProvider = setLeadersPredefinedFilterProvider;
    this.copyTradingAnalyticsProvider = copyTradingAnalyticsProvider;
    this.getPersonalDataStateUseCaseProvider = getPersonalDataStateUseCaseProvider;
    this.flavorProvider = flavorProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public LeadersViewModel get() {
    // Six provider reads per call, left to right; an exception from one leaves the rest unread and
    // no view model is made.
    return newInstance(currencySymbolProvider.get(), setLeadersPredefinedFilterProvider.get(), copyTradingAnalyticsProvider.get(), getPersonalDataStateUseCaseProvider.get(), flavorProvider.get(), localizationProvider.get());
  }

  // Takes javax.inject providers and wraps each into a Dagger provider so the constructor sees one
  // provider type.
  public static LeadersViewModel_Factory create(
      javax.inject.Provider<String> currencySymbolProvider,
      javax.inject.Provider<SetLeadersPredefinedFilterUseCase> setLeadersPredefinedFilterProvider,
      javax.inject.Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      javax.inject.Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      javax.inject.Provider<FlavorProvider> flavorProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new LeadersViewModel_Factory(Providers.asDaggerProvider(currencySymbolProvider), Providers.asDaggerProvider(setLeadersPredefinedFilterProvider), Providers.asDaggerProvider(copyTradingAnalyticsProvider), Providers.asDaggerProvider(getPersonalDataStateUseCaseProvider), Providers.asDaggerProvider(flavorProvider), Providers.asDaggerProvider(localizationProvider));
  }

  // Passes Dagger providers straight to the constructor, with no wrapping.
  public static LeadersViewModel_Factory create(Provider<String> currencySymbolProvider,
      Provider<SetLeadersPredefinedFilterUseCase> setLeadersPredefinedFilterProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      Provider<GetPersonalDataStateUseCase> getPersonalDataStateUseCaseProvider,
      Provider<FlavorProvider> flavorProvider, Provider<Localization> localizationProvider) {
    return new LeadersViewModel_Factory(currencySymbolProvider, setLeadersPredefinedFilterProvider, copyTradingAnalyticsProvider, getPersonalDataStateUseCaseProvider, flavorProvider, localizationProvider);
  }

  // Direct construction from resolved values; get() funnels through here, so a change to the view
  // model's constructor needs a matching change only in this call and in get()'s argument list.
  public static LeadersViewModel newInstance(String currencySymbol,
      SetLeadersPredefinedFilterUseCase setLeadersPredefinedFilterUseCase,
      CopyTradingAnalyticsInteractor copyTradingAnalyticsInteractor,
      GetPersonalDataStateUseCase getPersonalDataStateUseCase, FlavorProvider flavorProvider,
      Localization localization) {
    return new LeadersViewModel(currencySymbol, setLeadersPredefinedFilterUseCase, copyTradingAnalyticsInteractor, getPersonalDataStateUseCase, flavorProvider, localization);
  }
}
