/*
 * Supplies the CallAdapter.Factory used for calendar requests. get() pulls four collaborators: an
 * RxJava2CallAdapterFactory, a Context, a CalendarResponseErrorExtractor and an
 * ApiExceptionHelper. The static provide method forwards them with the CalendarEventsApiModule to
 * the module's own method, so the module decides how they are combined. The result is checked for
 * null before it is returned, and construction only stores providers.
 */
package com.brilaria.core.network.di.module;

import android.content.Context;

import com.brilaria.core.network.exceptions.ApiExceptionHelper;
import com.brilaria.core.network.rest.calendar.CalendarResponseErrorExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class CalendarEventsApiModule_ProvideCalendarCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final CalendarEventsApiModule module;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CalendarResponseErrorExtractor> errorMessageExtractorProvider;

  private final Provider<ApiExceptionHelper> apiExceptionHelperProvider;

  public CalendarEventsApiModule_ProvideCalendarCallAdapterFactoryFactory(
      CalendarEventsApiModule module,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<Context> contextProvider,
      Provider<CalendarResponseErrorExtractor> errorMessageExtractorProvider,
      Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    this.module = module;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.contextProvider = contextProvider;
    this.errorMessageExtractorProvider = errorMessageExtractorProvider;
    this.apiExceptionHelperProvider = apiExceptionHelperProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // Each get() call invokes all four providers in argument order and then the module method, so
    // repeated calls ask the module for a new adapter factory every time.
    return provideCalendarCallAdapterFactory(module, rxJava2CallAdapterFactoryProvider.get(), contextProvider.get(), errorMessageExtractorProvider.get(), apiExceptionHelperProvider.get());
  }

  public static CalendarEventsApiModule_ProvideCalendarCallAdapterFactoryFactory create(
      CalendarEventsApiModule module,
      javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CalendarResponseErrorExtractor> errorMessageExtractorProvider,
      javax.inject.Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    // The javax.inject overload adapts all four providers with Providers.asDaggerProvider. Each
    // provider has a distinct type parameter, so passing them out of order fails to compile rather
    // than mixing up dependencies.
    return new CalendarEventsApiModule_ProvideCalendarCallAdapterFactoryFactory(module, Providers.asDaggerProvider(rxJava2CallAdapterFactoryProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorMessageExtractorProvider), Providers.asDaggerProvider(apiExceptionHelperProvider));
  }

  public static CalendarEventsApiModule_ProvideCalendarCallAdapterFactoryFactory create(
      CalendarEventsApiModule module,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<Context> contextProvider,
      Provider<CalendarResponseErrorExtractor> errorMessageExtractorProvider,
      Provider<ApiExceptionHelper> apiExceptionHelperProvider) {
    return new CalendarEventsApiModule_ProvideCalendarCallAdapterFactoryFactory(module, rxJava2CallAdapterFactoryProvider, contextProvider, errorMessageExtractorProvider, apiExceptionHelperProvider);
  }

  public static CallAdapter.Factory provideCalendarCallAdapterFactory(
      CalendarEventsApiModule instance,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, Context context,
      CalendarResponseErrorExtractor errorMessageExtractor, ApiExceptionHelper apiExceptionHelper) {
    // A null factory returned by the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarCallAdapterFactory(rxJava2CallAdapterFactory, context, errorMessageExtractor, apiExceptionHelper));
  }
}
