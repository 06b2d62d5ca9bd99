/*
 * Creates LeaderOverviewViewModel for Dagger from three providers: the leader use case, the
 * SavedStateHandle and the copy-trading analytics interactor. Nothing is resolved in the
 * constructor. Each get() pulls from all three providers and returns a new view model. The
 * javax.inject create overload wraps its arguments into Dagger providers, while the other passes
 * them straight through.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview;

import androidx.lifecycle.SavedStateHandle;

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor;
import com.brilaria.core.domain.leaders.GetLeaderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeaderOverviewViewModel_Factory implements Factory<LeaderOverviewViewModel> {
  private final Provider<GetLeaderUseCase> getLeaderUseCaseProvider;

  /**
   * SavedStateHandle is fetched on each get() like the other dependencies, so each view model
   * receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider;

  public LeaderOverviewViewModel_Factory(Provider<GetLeaderUseCase> getLeaderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    this.getLeaderUseCaseProvider = getLeaderUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.copyTradingAnalyticsProvider = copyTradingAnalyticsProvider;
  }

  @Override
  public LeaderOverviewViewModel get() {
    return newInstance(getLeaderUseCaseProvider.get(), savedStateHandleProvider.get(), copyTradingAnalyticsProvider.get());
  }

  public static LeaderOverviewViewModel_Factory create(
      javax.inject.Provider<GetLeaderUseCase> getLeaderUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    return new LeaderOverviewViewModel_Factory(Providers.asDaggerProvider(getLeaderUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(copyTradingAnalyticsProvider));
  }

  public static LeaderOverviewViewModel_Factory create(Provider<GetLeaderUseCase> getLeaderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CopyTradingAnalyticsInteractor> copyTradingAnalyticsProvider) {
    return new LeaderOverviewViewModel_Factory(getLeaderUseCaseProvider, savedStateHandleProvider, copyTradingAnalyticsProvider);
  }

  /**
   * Argument order here fixes the mapping to the view model's constructor: use case, saved state
   * handle, then analytics. All three types differ, so a mismatch would fail to compile.
   */
  public static LeaderOverviewViewModel newInstance(GetLeaderUseCase getLeaderUseCase,
      SavedStateHandle savedStateHandle,
      CopyTradingAnalyticsInteractor copyTradingAnalytics) {
    return new LeaderOverviewViewModel(getLeaderUseCase, savedStateHandle, copyTradingAnalytics);
  }
}
