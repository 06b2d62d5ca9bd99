/*
 * Assembles Retrofit building blocks in the singleton component: a call adapter factory with error
 * handling around RxJava2, Gson and SimpleXml converters, and a default marketplace API without a
 * session. Error handling flows as a chain: a localized no-network message feeds
 * ApiExceptionHelper, which joins the error extractor and the IO-scheduled RxJava2 factory in the
 * wrapping adapter.
 */
package com.ixlatec.app.di

import android.content.Context

import com.ixlatec.app.utils.AndroidFieldNamingStrategy
import com.google.gson.GsonBuilder
import com.brilaria.core.network.di.module.AnalyticsApiModule
import com.brilaria.core.network.di.module.CalendarEventsApiModule
import com.brilaria.core.network.di.module.HistoricalDataApiModule
import com.brilaria.core.network.di.module.MarketplaceApiModule
import com.brilaria.core.network.di.module.TraderRoomApiModule
import com.brilaria.core.network.di.qualifier.NoNetworkQualifierError
import com.brilaria.core.network.exceptions.ApiExceptionHelper
import com.brilaria.core.network.extractor.ResponseErrorMessageExtractor
import com.brilaria.core.network.factory.RxJava2ErrorCallAdapterFactory
import com.brilaria.core.network.marketplace.DefaultMarketplaceApiQualifier
import com.brilaria.core.network.marketplace.MarketplaceApi
import com.brilaria.core.network.marketplace.MarketplaceApiNoSession
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.utils.extractors.DefaultResponseErrorExtractor
import com.brilaria.designsystem.localization.Localization

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Module(
    includes = [
        TraderRoomApiModule::class,
        MarketplaceApiModule::class,
        HistoricalDataApiModule::class,
        CalendarEventsApiModule::class,
        AnalyticsApiModule::class
    ]
)
@InstallIn(SingletonComponent::class)
class RestApiModule {

    /**
     * The qualifier keeps this String apart from any other String binding. Localization resolves
     * it once by key, and it is cached as a singleton, so the text is fixed at first use.
     */
    @Provides
    @NoNetworkQualifierError
    @Singleton
    fun provideNoNetworkError(localization: Localization): String = localization.get("error_internet_unavailable")

    @Provides
    @Singleton
    fun provideCallAdapterFactory(
        callAdapterFactory: RxJava2CallAdapterFactory,
        @ApplicationContext
        context: Context,
        messageExtractor: ResponseErrorMessageExtractor,
        apiExceptionHelper: ApiExceptionHelper
    ): CallAdapter.Factory {
        // It is exposed as the general CallAdapter.Factory type, so consumers get this error-aware
        // wrapper, while the plain RxJava2 factory serves only as its input.
        return RxJava2ErrorCallAdapterFactory(
            callAdapterFactory,
            context,
            messageExtractor,
            apiExceptionHelper
        )
    }

    @Provides
    @Singleton
    fun provideApiExceptionHelper(
        @NoNetworkQualifierError
        noNetworkError: String
    ): ApiExceptionHelper = ApiExceptionHelper(noNetworkError)

    /**
     * DefaultResponseErrorExtractor is used without being constructed, so it is a Kotlin object
     * shared by every user.
     */
    @Provides
    @Singleton
    fun provideResponseErrorExtractor(): ResponseErrorMessageExtractor = DefaultResponseErrorExtractor

    /**
     * With createWithScheduler, calls made through this factory subscribe on the IO scheduler by
     * default.
     */
    @Provides
    @Singleton
    fun provideRxJavaFactory(
        schedulers: Schedulers
    ): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(schedulers.io())

    @Provides
    @Singleton
    internal fun provideGsonConverterFactory(): GsonConverterFactory {
        val gsonBuilder = GsonBuilder()
        // This strategy decides how property names map to JSON keys for everything parsed by this
        // Gson instance.
        gsonBuilder.setFieldNamingStrategy(AndroidFieldNamingStrategy())
        return GsonConverterFactory.create(gsonBuilder.create())
    }

    @Provides
    @Singleton
    internal fun provideXmlConverterFactory(): SimpleXmlConverterFactory = SimpleXmlConverterFactory.create()

    @Provides
    @Singleton
    @DefaultMarketplaceApiQualifier
    fun defaultMarketplaceApi(
        @ApplicationContext
        context: Context
    ): MarketplaceApi = MarketplaceApiNoSession(context)
}
