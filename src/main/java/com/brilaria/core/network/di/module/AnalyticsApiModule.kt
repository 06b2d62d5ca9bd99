/*
 * Hilt singleton module that builds the Retrofit AnalyticsApi. It uses the base URL from a string
 * resource, the analytics-qualified OkHttp client, SimpleXml conversion and an RxJava2 call
 * adapter. The call adapter factory is provided here under its own qualifier so it does not clash
 * with other CallAdapter.Factory bindings.
 */
package com.brilaria.core.network.di.module

import android.content.Context
import com.brilaria.core.network.R
import com.brilaria.core.network.di.qualifier.AnalyticsCallAdapterFactoryQualifier
import com.brilaria.core.network.di.qualifier.AnalyticsOkHttpClientQualifier
import com.brilaria.core.network.rest.analytics.AnalyticsApi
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
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Module(includes = [ForexNetworkApiClientModule::class])
@InstallIn(SingletonComponent::class)
internal class AnalyticsApiModule {

    @Provides
    @Singleton
    internal fun provideCalendarEventsApi(
        @ApplicationContext context: Context,
        @AnalyticsOkHttpClientQualifier httpClient: OkHttpClient,
        converterFactory: SimpleXmlConverterFactory,
        @AnalyticsCallAdapterFactoryQualifier callAdapterFactory: CallAdapter.Factory,
    ): AnalyticsApi {
        // Retrofit rejects a base URL that does not end in "/", so the resource value must keep
        // the trailing slash or build() throws.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.trading_central_base_url))
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
            .create(AnalyticsApi::class.java)
    }

    @AnalyticsCallAdapterFactoryQualifier
    @Provides
    @Singleton
    fun provideAnalyticsCallAdapterFactory(): CallAdapter.Factory {
        // The plain create() factory runs each call synchronously on whichever thread subscribes.
        return RxJava2CallAdapterFactory.create()
    }
}
