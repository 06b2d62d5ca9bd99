/*
 * Builds LeadersBaseListViewModel for Dagger from seven dependency providers: the leaders fetch,
 * follow and unfollow use cases, the investment input getter and setter, the leaders filter-type
 * flow and localization. The constructor only stores the providers; each get() asks every provider
 * for a value, in constructor-parameter order, and passes them to newInstance, which calls the
 * view model constructor directly. The two create overloads differ only in whether the providers
 * are javax.inject ones, which are first wrapped into Dagger providers, or Dagger providers
 * already.
 */
package com.brilaria.feature.copy_trading.leaders;

import com.brilaria.core.domain.leaders.FollowLeaderUseCase;
import com.brilaria.core.domain.leaders.GetInvestmentInputUseCase;
import com.brilaria.core.domain.leaders.GetLeadersFilterTypeFlowUseCase;
import com.brilaria.core.domain.leaders.GetLeadersUseCase;
import com.brilaria.core.domain.leaders.SetInvestmentInputUseCase;
import com.brilaria.core.domain.leaders.UnFollowLeaderUseCase;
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
public final class LeadersBaseListViewModel_Factory implements Factory<LeadersBaseListViewModel> {
  // Providers are kept rather than their values, so each get() call reads fresh values; whether
  // those are new or shared objects depends on how each binding is scoped.
  private final Provider<GetLeadersUseCase> getLeadersUseCaseProvider;

  private final Provider<FollowLeaderUseCase> followLeaderUseCaseProvider;

  private final Provider<UnFollowLeaderUseCase> unFollowLeaderUseCaseProvider;

  private final Provider<SetInvestmentInputUseCase> setInvestmentInputUseCaseProvider;

  private final Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider;

  private final Provider<GetLeadersFilterTypeFlowUseCase> getLeadersFilterTypeFlowProvider;

  private final Provider<Localization> localizationProvider;

  // No null check is made here; a null provider fails only later, when get() calls it.
  public LeadersBaseListViewModel_Factory(
      Provider<GetLeadersUseCase> getLeadersUseCaseProvider,
      Provider<FollowLeaderUseCase> followLeaderUseCaseProvider,
      Provider<UnFollowLeaderUseCase> unFollowLeaderUseCaseProvider,
      Provider<SetInvestmentInputUseCase> setInvestmentInputUseCaseProvider,
      Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      Provider<GetLeadersFilterTypeFlowUseCase> getLeadersFilterTypeFlowProvider,
      Provider<Localization> localizationProvider) {
    this.getLeadersUseCaseProvider = getLeadersUseCaseProvider;
    this.followLeaderUseCaseProvider = followLeaderUseCaseProvider;
    this.unFollowLeaderUseCaseProvider = unFollowLeaderUseCaseProvider;
    this.setInvestmentInputUseCaseProvider = setInvestmentInputUseCaseProvider;
    this.getInvestmentInputUseCaseProvider = getInvestmentInputUseCaseProvider;
    this.getLeadersFilterTypeFlowProvider = getLeadersFilterTypeFlowProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public LeadersBaseListViewModel get() {
    // Each provider's get() runs once per call, left to right, so a provider that throws stops
    // construction before the view model exists and later providers are not consulted.
    return newInstance(getLeadersUseCaseProvider.get(), followLeaderUseCaseProvider.get(), unFollowLeaderUseCaseProvider.get(), setInvestmentInputUseCaseProvider.get(), getInvestmentInputUseCaseProvider.get(), getLeadersFilterTypeFlowProvider.get(), localizationProvider.get());
  }

  // Adapter overload for javax.inject providers; each argument is wrapped by
  // Providers.asDaggerProvider before reaching the constructor, so both create overloads yield the
  // same factory shape.
  public static LeadersBaseListViewModel_Factory create(
      javax.inject.Provider<GetLeadersUseCase> getLeadersUseCaseProvider,
      javax.inject.Provider<FollowLeaderUseCase> followLeaderUseCaseProvider,
      javax.inject.Provider<UnFollowLeaderUseCase> unFollowLeaderUseCaseProvider,
      javax.inject.Provider<SetInvestmentInputUseCase> setInvestmentInputUseCaseProvider,
      javax.inject.Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      javax.inject.Provider<GetLeadersFilterTypeFlowUseCase> getLeadersFilterTypeFlowProvider,
      javax.inject.Provider<Localization> localizationProvider) {
    return new LeadersBaseListViewModel_Factory(Providers.asDaggerProvider(getLeadersUseCaseProvider), Providers.asDaggerProvider(followLeaderUseCaseProvider), Providers.asDaggerProvider(unFollowLeaderUseCaseProvider), Providers.asDaggerProvider(setInvestmentInputUseCaseProvider), Providers.asDaggerProvider(getInvestmentInputUseCaseProvider), Providers.asDaggerProvider(getLeadersFilterTypeFlowProvider), Providers.asDaggerProvider(localizationProvider));
  }

  // Overload for callers that already hold Dagger providers: they are passed through unwrapped.
  public static LeadersBaseListViewModel_Factory create(
      Provider<GetLeadersUseCase> getLeadersUseCaseProvider,
      Provider<FollowLeaderUseCase> followLeaderUseCaseProvider,
      Provider<UnFollowLeaderUseCase> unFollowLeaderUseCaseProvider,
      Provider<SetInvestmentInputUseCase> setInvestmentInputUseCaseProvider,
      Provider<GetInvestmentInputUseCase> getInvestmentInputUseCaseProvider,
      Provider<GetLeadersFilterTypeFlowUseCase> getLeadersFilterTypeFlowProvider,
      Provider<Localization> localizationProvider) {
    return new LeadersBaseListViewModel_Factory(getLeadersUseCaseProvider, followLeaderUseCaseProvider, unFollowLeaderUseCaseProvider, setInvestmentInputUseCaseProvider, getInvestmentInputUseCaseProvider, getLeadersFilterTypeFlowProvider, localizationProvider);
  }

  // Builds the view model from values already resolved, skipping providers entirely; get() uses it
  // too, so construction logic lives in one place.
  public static LeadersBaseListViewModel newInstance(GetLeadersUseCase getLeadersUseCase,
      FollowLeaderUseCase followLeaderUseCase, UnFollowLeaderUseCase unFollowLeaderUseCase,
      SetInvestmentInputUseCase setInvestmentInputUseCase,
      GetInvestmentInputUseCase getInvestmentInputUseCase,
      GetLeadersFilterTypeFlowUseCase getLeadersFilterTypeFlowUseCase, Localization localization) {
    return new LeadersBaseListViewModel(getLeadersUseCase, followLeaderUseCase, unFollowLeaderUseCase, setInvestmentInputUseCase, getInvestmentInputUseCase, getLeadersFilterTypeFlowUseCase, localization);
  }
}
