/*
 * Supplies the CallAdapter.Factory for trader-room calls. It gathers an RxJava2CallAdapterFactory,
 * an Android Context, a TraderRoomResponseErrorExtractor and an ApiExceptionHelper and passes them
 * to TraderRoomApiModule. get() resolves the four providers in order and forwards them through the
 * static provide method, which refuses a null result from the module. The two create overloads
 * differ only in whether the incoming providers are javax.inject ones that need wrapping.
 */
package com.brilaria.core.network.di.module;

import android.content.Context;

import com.brilaria.core.network.exceptions.ApiExceptionHelper;
import com.brilaria.core.network.rest.traderroom.TraderRoomResponseErrorExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class TraderRoomApiModule_ProvideTraderRoomCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final TraderRoomApiModule module;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds the TraderRoomResponseErrorExtractor. Its value goes unchanged into the module's provide
   * method as the messageExtractor argument.
   */
  private final Provider<TraderRoomResponseErrorExtractor> messageExtractorProvider;

  private final Provider<ApiExceptionHelper> apiExceptionHelperProvider;

  public TraderRoomApiModule_ProvideTraderRoomCallAdapterFactoryFactory(TraderRoomApiModule module,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<Context> contextProvider,
      Provider<TraderRoomResponseErrorExtractor> messageExtractorProvider,
      Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    this.module = module;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.contextProvider = contextProvider;
    this.messageExtractorProvider = messageExtractorProvider;
    this.apiExceptionHelperProvider = apiExceptionHelperProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // Resolves rxJava2CallAdapterFactory first and apiExceptionHelper last. An exception from any
    // provider stops the call before the module is reached. Each call builds a new adapter
    // factory, because no earlier result is kept.
    return provideTraderRoomCallAdapterFactory(module, rxJava2CallAdapterFactoryProvider.get(), contextProvider.get(), messageExtractorProvider.get(), apiExceptionHelperProvider.get());
  }

  public static TraderRoomApiModule_ProvideTraderRoomCallAdapterFactoryFactory create(
      TraderRoomApiModule module,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TraderRoomResponseErrorExtractor> messageExtractorProvider,
      javax.inject.Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider, so both overloads end up
    // storing the same field types.
    return new TraderRoomApiModule_ProvideTraderRoomCallAdapterFactoryFactory(module, Providers.asDaggerProvider(rxJava2CallAdapterFactoryProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(messageExtractorProvider), Providers.asDaggerProvider(apiExceptionHelperProvider));
  }

  public static TraderRoomApiModule_ProvideTraderRoomCallAdapterFactoryFactory create(
      TraderRoomApiModule module, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<Context> contextProvider,
      Provider<TraderRoomResponseErrorExtractor> messageExtractorProvider,
      Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    // Stores the dagger.internal.Provider arguments as given, in the same order the constructor
    // expects.
    return new TraderRoomApiModule_ProvideTraderRoomCallAdapterFactoryFactory(module, rxJava2CallAdapterFactoryProvider, contextProvider, messageExtractorProvider, apiExceptionHelperProvider);
  }

  public static CallAdapter.Factory provideTraderRoomCallAdapterFactory(TraderRoomApiModule instance,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, Context context,
      TraderRoomResponseErrorExtractor messageExtractor, ApiExceptionHelper apiExceptionHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null.
    // Null is therefore never handed on to whatever requested the CallAdapter.Factory.
    return Preconditions.checkNotNullFromProvides(instance.provideTraderRoomCallAdapterFactory(rxJava2CallAdapterFactory, context, messageExtractor, apiExceptionHelper));
  }
}
