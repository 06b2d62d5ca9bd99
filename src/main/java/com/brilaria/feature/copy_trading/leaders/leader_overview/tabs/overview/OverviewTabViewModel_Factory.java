/*
 * Assembles OverviewTabViewModel for Dagger from eight dependencies: chart and leader lookups, use
 * cases that get and set investment input, copy-trading analytics, two strings for currency and
 * currency symbol, and localization. Each dependency arrives as a provider held in a final field.
 * get() resolves all eight in constructor order and passes them to newInstance, which calls the
 * view model constructor. Two create overloads build the factory from either javax.inject or
 * Dagger providers, adapting the javax.inject ones first.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview;

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor;
import com.brilaria.core.domain.chart.GetLeaderChartUseCase;
import com.brilaria.core.domain.leaders.GetInvestmentInputUseCase;
import com.brilaria.core.domain.leaders.GetLeaderUseCase;
import com.brilaria.core.domain.leaders.SetInvestmentInputUseCase;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OverviewTabViewModel_Factory implements Factory<OverviewTabViewModel> {
  private final Provider<GetLeaderChartUseCase> getLeaderChartUseCaseProvider;

  private final Provider<GetLeaderUseCase> getLeaderUseCaseProvider;

  private final Provider<SetInvestmentInputUseCase> setInvestmentInputUseCaseProvider;

  private final Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider;

  private final Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider;

  /**
   * Both currency fields are Provider<String>, so the compiler cannot tell them apart. Only their
   * position in the constructor and in get() keeps the currency and the symbol from being swapped.
   */
  private final Provider<String> currencyProvider;

  /**
   * This provider is resolved right after currencyProvider in get(). Keep that order in step with
   * the view model constructor, which takes currency and then currencySymbol.
   */
  private final Provider<String> currencySymbolProvider;

  private final Provider<Localization> localizationProvider;

  /**
   * Parameters are stored as given with no null checks, so a null provider only shows up as an
   * exception when get() dereferences it.
   */
  public OverviewTabViewModel_Factory(
      Provider<GetLeaderChartUseCase> getLeaderChartUseCaseProvider,
      Provider<GetLeaderUseCase> getLeaderUseCaseProvider,
      Provider<SetInvestmentInputUseCase> setInvestmentInputUseCaseProvider,
      Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      Provider<String> currencyProvider, Provider<String> currencySymbolProvider,
      Provider<Localization> localizationProvider) {
    this.getLeaderChartUseCaseProvider = getLeaderChartUseCaseProvider;
    this.getLeaderUseCaseProvider = getLeaderUseCaseProvider;
    this.setInvestmentInputUseCaseProvider = setInvestmentInputUseCaseProvider;
    this.getInvestmentInputUseCaseProvider = getInvestmentInputUseCaseProvider;
    this.copyTradingAnalyticsProvider = copyTradingAnalyticsProvider;
    this.currencyProvider = currencyProvider;
    this.currencySymbolProvider = currencySymbolProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public OverviewTabViewModel get() {
    // Java evaluates the arguments left to right, so each provider is called once per get() in
    // declaration order. Any provider with side effects on resolution sees them in this sequence,
    // and the result is a new view model each time.
    return newInstance(getLeaderChartUseCaseProvider.get(), getLeaderUseCaseProvider.get(), setInvestmentInputUseCaseProvider.get(), getInvestmentInputUseCaseProvider.get(), copyTradingAnalyticsProvider.get(), currencyProvider.get(), currencySymbolProvider.get(), localizationProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is wrapped by
   * Providers.asDaggerProvider before it reaches the constructor, so the fields hold one provider
   * type.
   */
  public static OverviewTabViewModel_Factory create(
      javax.inject.Provider<GetLeaderChartUseCase> getLeaderChartUseCaseProvider,
      javax.inject.Provider<GetLeaderUseCase> getLeaderUseCaseProvider,
      javax.inject.Provider<SetInvestmentInputUseCase> setInvestmentInputUseCaseProvider,
      javax.inject.Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      javax.inject.Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      javax.inject.Provider<String> currencyProvider,
      javax.inject.Provider<String> currencySymbolProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new OverviewTabViewModel_Factory(Providers.<GetLeaderChartUseCase>asDaggerProvider(getLeaderChartUseCaseProvider), Providers.<GetLeaderUseCase>asDaggerProvider(getLeaderUseCaseProvider), Providers.<SetInvestmentInputUseCase>asDaggerProvider(setInvestmentInputUseCaseProvider), Providers.<GetInvestmentInputUseCase>asDaggerProvider(getInvestmentInputUseCaseProvider), Providers.<CopyTradingAnalyticsInteractor>asDaggerProvider(copyTradingAnalyticsProvider), Providers.<String>asDaggerProvider(currencyProvider), Providers.<String>asDaggerProvider(currencySymbolProvider), Providers.<Localization>asDaggerProvider(localizationProvider));
  }

  /**
   * Overload for Dagger providers, which need no wrapping and go straight to the constructor.
   */
  public static OverviewTabViewModel_Factory create(
      Provider<GetLeaderChartUseCase> getLeaderChartUseCaseProvider,
      Provider<GetLeaderUseCase> getLeaderUseCaseProvider,
      Provider<SetInvestmentInputUseCase> setInvestmentInputUseCaseProvider,
      Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider,
      Provider<String> currencyProvider, Provider<String> currencySymbolProvider,
      Provider<Localization> localizationProvider) {
    return new OverviewTabViewModel_Factory(getLeaderChartUseCaseProvider, getLeaderUseCaseProvider, setInvestmentInputUseCaseProvider, getInvestmentInputUseCaseProvider, copyTradingAnalyticsProvider, currencyProvider, currencySymbolProvider, localizationProvider);
  }

  /**
   * Static path that skips providers entirely. The eight arguments, including the two strings,
   * must be passed in exactly the constructor's order.
   */
  public static OverviewTabViewModel newInstance(GetLeaderChartUseCase getLeaderChartUseCase,
      GetLeaderUseCase getLeaderUseCase, SetInvestmentInputUseCase setInvestmentInputUseCase,
      GetInvestmentInputUseCase getInvestmentInputUseCase,
      CopyTradingAnalyticsInteractor copyTradingAnalytics, String currency, String currencySymbol,
      Localization localization) {
    return new OverviewTabViewModel(getLeaderChartUseCase, getLeaderUseCase, setInvestmentInputUseCase, getInvestmentInputUseCase, copyTradingAnalytics, currency, currencySymbol, localization);
  }
}
