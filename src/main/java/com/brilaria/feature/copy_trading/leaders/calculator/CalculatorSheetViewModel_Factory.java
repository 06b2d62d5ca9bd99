/*
 * Builds CalculatorSheetViewModel instances for Dagger by pulling four dependencies from providers
 * and passing them to the view model constructor. The constructor only stores the providers.
 * Nothing is resolved until get() runs, and each get() asks every provider again and returns a new
 * view model. The two create overloads differ only in the provider type they accept; the
 * javax.inject form is wrapped into Dagger's own provider type first. newInstance holds the single
 * constructor call, so its argument order must match the view model's parameter order.
 */
package com.brilaria.feature.copy_trading.leaders.calculator;

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor;
import com.brilaria.core.domain.leaders.GetInvestmentInputUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CalculatorSheetViewModel_Factory implements Factory<CalculatorSheetViewModel> {
  private final Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider;

  private final Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider;

  private final Provider<String> currencySymbolProvider;

  private final Provider<Localization> localizationProvider;

  public CalculatorSheetViewModel_Factory(
      Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      Provider<String> currencySymbolProvider, Provider<Localization> localizationProvider) {
    this.getInvestmentInputUseCaseProvider = getInvestmentInputUseCaseProvider;
    this.copyTradingAnalyticsProvider = copyTradingAnalyticsProvider;
    this.currencySymbolProvider = currencySymbolProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public CalculatorSheetViewModel get() {
    // Providers are queried in constructor-parameter order. Whether the use case or analytics
    // object is shared between view models depends on how those bindings are scoped, not on this
    // factory.
    return newInstance(getInvestmentInputUseCaseProvider.get(), copyTradingAnalyticsProvider.get(), currencySymbolProvider.get(), localizationProvider.get());
  }

  public static CalculatorSheetViewModel_Factory create(
      javax.inject.Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      javax.inject.Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      javax.inject.Provider<String> currencySymbolProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the stored fields
    // all end up with one provider type.
    return new CalculatorSheetViewModel_Factory(Providers.asDaggerProvider(getInvestmentInputUseCaseProvider), Providers.asDaggerProvider(copyTradingAnalyticsProvider), Providers.asDaggerProvider(currencySymbolProvider), Providers.asDaggerProvider(localizationProvider));
  }

  public static CalculatorSheetViewModel_Factory create(
      Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      Provider<String> currencySymbolProvider, Provider<Localization> localizationProvider) {
    return new CalculatorSheetViewModel_Factory(getInvestmentInputUseCaseProvider, copyTradingAnalyticsProvider, currencySymbolProvider, localizationProvider);
  }

  public static CalculatorSheetViewModel newInstance(
      GetInvestmentInputUseCase getInvestmentInputUseCase,
      CopyTradingAnalyticsInteractor copyTradingAnalytics, String currencySymbol,
      Localization localization) {
    return new CalculatorSheetViewModel(getInvestmentInputUseCase, copyTradingAnalytics, currencySymbol, localization);
  }
}
