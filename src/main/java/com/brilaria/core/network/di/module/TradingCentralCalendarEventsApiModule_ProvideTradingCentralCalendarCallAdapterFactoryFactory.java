/*
 * Supplies the CallAdapter.Factory that TradingCentralCalendarEventsApiModule builds without any
 * inputs. get() delegates to the static provide method, which calls the module and rejects a null
 * result with a NullPointerException. Only one create overload exists, since there are no
 * providers to adapt.
 */
package com.brilaria.core.network.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final TradingCentralCalendarEventsApiModule module;

  public TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarCallAdapterFactoryFactory(
      TradingCentralCalendarEventsApiModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    // Each call asks the module again, so any reuse of one adapter factory depends on the module,
    // not on this class.
    return provideTradingCentralCalendarCallAdapterFactory(module);
  }

  public static TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarCallAdapterFactoryFactory create(
      TradingCentralCalendarEventsApiModule module) {
    return new TradingCentralCalendarEventsApiModule_ProvideTradingCentralCalendarCallAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideTradingCentralCalendarCallAdapterFactory(
      TradingCentralCalendarEventsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTradingCentralCalendarCallAdapterFactory());
  }
}
