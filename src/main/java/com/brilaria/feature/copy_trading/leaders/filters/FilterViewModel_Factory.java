/*
 * Produces FilterViewModel instances whose query comes from the caller at creation time, while
 * five other dependencies come from Dagger providers. Unlike a plain Dagger factory, this class
 * implements no Factory interface; get(query) is reached through FilterViewModel_Factory_Impl,
 * which forwards the query it receives. Every call resolves all providers again and builds a new
 * view model. The create overloads differ only in whether incoming javax.inject providers need
 * wrapping first.
 */
package com.brilaria.feature.copy_trading.leaders.filters;

import com.brilaria.core.domain.leaders.GetLeadersTotalCountUseCase;
import com.brilaria.core.domain.leaders.SetLeadersFilterUseCase;
import com.brilaria.core.domain.leaders.repository.LeadersRepository;
import com.brilaria.designsystem.localization.Localization;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterViewModel_Factory {
  private final Provider<String> currencySymbolProvider;

  private final Provider<GetLeadersTotalCountUseCase> getLeadersTotalCountProvider;

  private final Provider<SetLeadersFilterUseCase> setLeadersFilterUseCaseProvider;

  private final Provider<LeadersRepository> leadersRepositoryProvider;

  private final Provider<Localization> localizationProvider;

  public FilterViewModel_Factory(Provider<String> currencySymbolProvider,
      Provider<GetLeadersTotalCountUseCase> getLeadersTotalCountProvider,
      Provider<SetLeadersFilterUseCase> setLeadersFilterUseCaseProvider,
      Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<Localization> localizationProvider) {
    this.currencySymbolProvider = currencySymbolProvider;
    this.getLeadersTotalCountProvider = getLeadersTotalCountProvider;
    this.setLeadersFilterUseCaseProvider = setLeadersFilterUseCaseProvider;
    this.leadersRepositoryProvider = leadersRepositoryProvider;
    this.localizationProvider = localizationProvider;
  }

  /**
   * The caller's query goes first and the currency symbol second. Both are Strings, so swapping
   * them would still compile yet hand the view model the wrong text: a query of "abc" would end up
   * as the currency symbol.
   */
  public FilterViewModel get(String query) {
    return newInstance(query, currencySymbolProvider.get(), getLeadersTotalCountProvider.get(), setLeadersFilterUseCaseProvider.get(), leadersRepositoryProvider.get(), localizationProvider.get());
  }

  public static FilterViewModel_Factory create(
      javax.inject.Provider<String> currencySymbolProvider,
      javax.inject.Provider<GetLeadersTotalCountUseCase> getLeadersTotalCountProvider,
      javax.inject.Provider<SetLeadersFilterUseCase> setLeadersFilterUseCaseProvider,
      javax.inject.Provider<LeadersRepository> leadersRepositoryProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new FilterViewModel_Factory(Providers.asDaggerProvider(currencySymbolProvider), Providers.asDaggerProvider(getLeadersTotalCountProvider), Providers.asDaggerProvider(setLeadersFilterUseCaseProvider), Providers.asDaggerProvider(leadersRepositoryProvider), Providers.asDaggerProvider(localizationProvider));
  }

  /**
   * When called with dagger.internal.Provider arguments, Java picks this overload as the more
   * specific one, so no wrapping happens. The javax.inject overload above wraps each argument
   * first.
   */
  public static FilterViewModel_Factory create(Provider<String> currencySymbolProvider,
      Provider<GetLeadersTotalCountUseCase> getLeadersTotalCountProvider,
      Provider<SetLeadersFilterUseCase> setLeadersFilterUseCaseProvider,
      Provider<LeadersRepository> leadersRepositoryProvider,
      Provider<Localization> localizationProvider) {
    return new FilterViewModel_Factory(currencySymbolProvider, getLeadersTotalCountProvider, setLeadersFilterUseCaseProvider, leadersRepositoryProvider, localizationProvider);
  }

  /**
   * Static, so the same construction can be done without a factory instance by passing all six
   * values directly.
   */
  public static FilterViewModel newInstance(String query, String currencySymbol,
      GetLeadersTotalCountUseCase getLeadersTotalCount,
      SetLeadersFilterUseCase setLeadersFilterUseCase, LeadersRepository leadersRepository,
      Localization localization) {
    return new FilterViewModel(query, currencySymbol, getLeadersTotalCount, setLeadersFilterUseCase, leadersRepository, localization);
  }
}
