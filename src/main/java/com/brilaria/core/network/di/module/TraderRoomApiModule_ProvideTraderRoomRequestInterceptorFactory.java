/*
 * Supplies the OkHttp Interceptor that TraderRoomApiModule builds from a Context, an
 * AccessManager, an AppUpgradeNotifier and a FlavorProvider. Each get() call fetches those four
 * values in order and hands them to the static provide method. That method forwards them to the
 * module and throws if the module returns null. The result is typed only as Interceptor, the same
 * type as the logging interceptor also passed to the TraderRoomApi factory.
 */
package com.brilaria.core.network.di.module;

import android.content.Context;

import com.brilaria.core.domain.app_update.AppUpgradeNotifier;
import com.brilaria.core.domain.build_flavor.FlavorProvider;
import com.brilaria.core.domain.check.AccessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;

public final class TraderRoomApiModule_ProvideTraderRoomRequestInterceptorFactory implements Factory<Interceptor> {
  private final TraderRoomApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<AppUpgradeNotifier> appUpgradeNotifierProvider;

  /**
   * Unlike the other fields, its name has no Provider suffix. It is still a Provider and is
   * resolved afresh on every get().
   */
  private final Provider<FlavorProvider> flavorProvider;

  public TraderRoomApiModule_ProvideTraderRoomRequestInterceptorFactory(TraderRoomApiModule module,
      Provider<Context> contextProvider, Provider<AccessManager> accessManagerProvider,
      Provider<AppUpgradeNotifier> appUpgradeNotifierProvider,
      Provider<FlavorProvider> flavorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.appUpgradeNotifierProvider = appUpgradeNotifierProvider;
    this.flavorProvider = flavorProvider;
  }

  @Override
  public Interceptor get() {
    // Fetches context, accessManager, appUpgradeNotifier and flavorProvider in that order. A throw
    // from any of them skips the module call. No value is cached, so each call returns whatever
    // the module builds on that call.
    return provideTraderRoomRequestInterceptor(module, contextProvider.get(), accessManagerProvider.get(), appUpgradeNotifierProvider.get(), flavorProvider.get());
  }

  public static TraderRoomApiModule_ProvideTraderRoomRequestInterceptorFactory create(
      TraderRoomApiModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AccessManager> accessManagerProvider,
      javax.inject.Provider<AppUpgradeNotifier> appUpgradeNotifierProvider,
      javax.inject.Provider<FlavorProvider> flavorProvider) {
    // Adapts each javax.inject.Provider through Providers.asDaggerProvider, so the stored fields
    // have one type regardless of which overload was used.
    return new TraderRoomApiModule_ProvideTraderRoomRequestInterceptorFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(accessManagerProvider), Providers.asDaggerProvider(appUpgradeNotifierProvider), Providers.asDaggerProvider(flavorProvider));
  }

  public static TraderRoomApiModule_ProvideTraderRoomRequestInterceptorFactory create(
      TraderRoomApiModule module, Provider<Context> contextProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<AppUpgradeNotifier> appUpgradeNotifierProvider,
      Provider<FlavorProvider> flavorProvider) {
    return new TraderRoomApiModule_ProvideTraderRoomRequestInterceptorFactory(module, contextProvider, accessManagerProvider, appUpgradeNotifierProvider, flavorProvider);
  }

  public static Interceptor provideTraderRoomRequestInterceptor(TraderRoomApiModule instance,
      Context context, AccessManager accessManager, AppUpgradeNotifier appUpgradeNotifier,
      FlavorProvider flavorProvider) {
    // Forwards to the module and throws a NullPointerException if it returns null, so a missing
    // interceptor fails here and not later.
    return Preconditions.checkNotNullFromProvides(instance.provideTraderRoomRequestInterceptor(context, accessManager, appUpgradeNotifier, flavorProvider));
  }
}
