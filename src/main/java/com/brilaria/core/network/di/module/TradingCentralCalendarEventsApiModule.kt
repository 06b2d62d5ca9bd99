/*
 * Builds one app-wide Retrofit client for the calendar events API through Hilt. The base URL comes
 * from a string resource, while the REST OkHttpClient and the Gson converter are injected from
 * elsewhere in the graph, including ForexNetworkApiClientModule. This module supplies the RxJava2
 * call adapter factory under a qualifier, which keeps it a separate binding from any unqualified
 * CallAdapter.Factory.
 */
package com.brilaria.core.network.di.module

import android.content.Context
import com.brilaria.core.network.R
import com.brilaria.core.network.di.qualifier.RestApiOkHttpClientQualifier
import com.brilaria.core.network.di.qualifier.TradingCentralCalendarCallAdapterFactoryQualifier
import com.brilaria.core.network.rest.calendar.TradingCentralCalendarEventsApi
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ForexNetworkApiClientModule::class])
@InstallIn(SingletonComponent::class)
class TradingCentralCalendarEventsApiModule {

    @Provides
    @Singleton
    internal fun provideTradingCentralCalendarEventsApi(
        @ApplicationContext context: Context,
        @RestApiOkHttpClientQualifier client: OkHttpClient,
        converter: GsonConverterFactory,
        @TradingCentralCalendarCallAdapterFactoryQualifier callAdapterFactory: CallAdapter.Factory,
    ): TradingCentralCalendarEventsApi {
        return Retrofit.Builder().run {
            // Retrofit rejects a base URL whose path doesn't end in a slash, so the resource value
            // must end with one.
            baseUrl(context.getString(R.string.tradingcentral_calendar_events_api_base_url))
            // The explicit receiver is needed because inside run the parameter named client
            // shadows the builder's client method.
            this.client(client)
            addConverterFactory(converter)
            addCallAdapterFactory(callAdapterFactory)
            build().create(TradingCentralCalendarEventsApi::class.java)
        }
    }

    @TradingCentralCalendarCallAdapterFactoryQualifier
    @Provides
    @Singleton
    fun provideTradingCentralCalendarCallAdapterFactory(): CallAdapter.Factory {
        // create() runs calls on the subscribing thread, so callers choose their own scheduler.
        return RxJava2CallAdapterFactory.create()
    }
}
