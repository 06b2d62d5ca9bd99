/*
 * Builds AllInstrumentsBottomSheetViewModel from two caller-supplied values, a leader id and a
 * period string, plus the traded-instruments use case taken from a provider. get(leaderId,
 * periodValue) is reached through AllInstrumentsBottomSheetViewModel_Factory_Impl. It makes a new
 * view model on each call.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components.all_instruments_bottom_sheet;

import com.brilaria.core.domain.leaders.GetLeaderTradedInstrumentsUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AllInstrumentsBottomSheetViewModel_Factory {
  private final Provider<GetLeaderTradedInstrumentsUseCase> getLeaderTradedInstrumentsProvider;

  public AllInstrumentsBottomSheetViewModel_Factory(
      Provider<GetLeaderTradedInstrumentsUseCase> getLeaderTradedInstrumentsProvider) {
    this.getLeaderTradedInstrumentsProvider = getLeaderTradedInstrumentsProvider;
  }

  /**
   * The leader id is a primitive int, so it can never be null here. periodValue is passed through
   * unchanged, including when it is null or empty.
   */
  public AllInstrumentsBottomSheetViewModel get(int leaderId, String periodValue) {
    return newInstance(leaderId, periodValue, getLeaderTradedInstrumentsProvider.get());
  }

  public static AllInstrumentsBottomSheetViewModel_Factory create(
      javax.inject.Provider<GetLeaderTradedInstrumentsUseCase> getLeaderTradedInstrumentsProvider) {
    return new AllInstrumentsBottomSheetViewModel_Factory(Providers.asDaggerProvider(getLeaderTradedInstrumentsProvider));
  }

  public static AllInstrumentsBottomSheetViewModel_Factory create(
      Provider<GetLeaderTradedInstrumentsUseCase> getLeaderTradedInstrumentsProvider) {
    return new AllInstrumentsBottomSheetViewModel_Factory(getLeaderTradedInstrumentsProvider);
  }

  public static AllInstrumentsBottomSheetViewModel newInstance(int leaderId, String periodValue,
      GetLeaderTradedInstrumentsUseCase getLeaderTradedInstruments) {
    return new AllInstrumentsBottomSheetViewModel(leaderId, periodValue, getLeaderTradedInstruments);
  }
}
