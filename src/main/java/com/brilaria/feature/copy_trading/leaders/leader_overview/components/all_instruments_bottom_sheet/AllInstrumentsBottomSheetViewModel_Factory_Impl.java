/*
 * Exposes AllInstrumentsBottomSheetViewModel.Factory by delegating to
 * AllInstrumentsBottomSheetViewModel_Factory, passing leaderId and periodValue through in the same
 * order.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components.all_instruments_bottom_sheet;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AllInstrumentsBottomSheetViewModel_Factory_Impl implements AllInstrumentsBottomSheetViewModel.Factory {
  private final AllInstrumentsBottomSheetViewModel_Factory delegateFactory;

  AllInstrumentsBottomSheetViewModel_Factory_Impl(
      AllInstrumentsBottomSheetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AllInstrumentsBottomSheetViewModel create(int leaderId, String periodValue) {
    return delegateFactory.get(leaderId, periodValue);
  }

  /**
   * Each static method builds one adapter and wraps it in InstanceFactory, so every get() on the
   * result returns that single adapter. The second variant differs only in returning Dagger's own
   * provider type.
   */
  public static Provider<AllInstrumentsBottomSheetViewModel.Factory> create(
      AllInstrumentsBottomSheetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AllInstrumentsBottomSheetViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AllInstrumentsBottomSheetViewModel.Factory> createFactoryProvider(
      AllInstrumentsBottomSheetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AllInstrumentsBottomSheetViewModel_Factory_Impl(delegateFactory));
  }
}
