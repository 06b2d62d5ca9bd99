/*
 * Supplies a TraderRoomResponseErrorExtractor taken straight from TraderRoomApiModule, which needs
 * no other dependencies. get() calls the static provide method, which forwards to the module and
 * throws a NullPointerException if the module returns null.
 */
package com.brilaria.core.network.di.module;

import com.brilaria.core.network.rest.traderroom.TraderRoomResponseErrorExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TraderRoomApiModule_ProvideTraderRoomResponseErrorMessageExtractorFactory implements Factory<TraderRoomResponseErrorExtractor> {
  private final TraderRoomApiModule module;

  public TraderRoomApiModule_ProvideTraderRoomResponseErrorMessageExtractorFactory(
      TraderRoomApiModule module) {
    this.module = module;
  }

  @Override
  public TraderRoomResponseErrorExtractor get() {
    // With no providers to resolve, the only state used is the module held since construction.
    // Each call asks it again, and the factory keeps no earlier result.
    return provideTraderRoomResponseErrorMessageExtractor(module);
  }

  public static TraderRoomApiModule_ProvideTraderRoomResponseErrorMessageExtractorFactory create(
      TraderRoomApiModule module) {
    return new TraderRoomApiModule_ProvideTraderRoomResponseErrorMessageExtractorFactory(module);
  }

  public static TraderRoomResponseErrorExtractor provideTraderRoomResponseErrorMessageExtractor(
      TraderRoomApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTraderRoomResponseErrorMessageExtractor());
  }
}
