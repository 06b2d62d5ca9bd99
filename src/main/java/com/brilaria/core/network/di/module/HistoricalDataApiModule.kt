/*
 * Builds the Hilt singletons for historical price data. A single factory turns a base URL into a
 * Retrofit-backed HistoricalDataApi. Two providers use that factory to pair a main and a fallback
 * endpoint, both read from string resources, once for the demo environment and once for the real
 * one. Each create call derives a new OkHttpClient from the forex client, so both halves of a pair
 * get the same timeouts and logging and differ only in base URL.
 */
package com.brilaria.core.network.di.module

import android.content.Context
import com.brilaria.core.network.R
import com.brilaria.core.network.di.qualifier.ForexRestApiOkHttpClientQualifier
import com.brilaria.core.network.di.qualifier.InterceptorLogging
import com.brilaria.core.network.rest.historical.BackedHistoricalDataApi
import com.brilaria.core.network.rest.historical.HistoricalDataApi
import com.brilaria.core.network.rest.historical.HistoricalDataDemoApi
import com.brilaria.core.network.rest.historical.HistoricalDataRealApi
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Including ForexNetworkApiClientModule makes its bindings part of the graph wherever this module
 * is installed.
 */
@Module(includes = [ForexNetworkApiClientModule::class])
@InstallIn(SingletonComponent::class)
class HistoricalDataApiModule {

    @Provides
    @Singleton
    @HistoricalDataDemoApi
    internal fun provideHistoricalDataDemoApi(
        @ApplicationContext context: Context,
        factory: HistoricalDataApi.Factory
    ): HistoricalDataApi {
        // Main and backup come from the same factory, so they differ only in their base URL. If a
        // resource URL has a path that does not end in '/', Retrofit's baseUrl throws
        // IllegalArgumentException on first injection.
        return BackedHistoricalDataApi(
            main = factory.create(context.getString(R.string.url_historical_data_demo)),
            backup = factory.create(context.getString(R.string.url_historical_data_demo_fallback))
        )
    }

    @Provides
    @Singleton
    @HistoricalDataRealApi
    internal fun provideHistoricalDataRealApi(
        @ApplicationContext context: Context,
        factory: HistoricalDataApi.Factory
    ): HistoricalDataApi {
        // This has the same shape as the demo provider. Because it is @Singleton, the pair and
        // both derived clients are built only once per application component.
        return BackedHistoricalDataApi(
            main = factory.create(context.getString(R.string.url_historical_data_prod)),
            backup = factory.create(context.getString(R.string.url_historical_data_prod_fallback))
        )
    }

    /**
     * Only the factory is scoped. Its create method caches nothing, so every call builds a fresh
     * client and Retrofit instance.
     */
    @Provides
    @Singleton
    internal fun provideHistoricalDataApiFactory(
        converter: GsonConverterFactory,
        @ForexRestApiOkHttpClientQualifier client: OkHttpClient,
        callAdapterFactory: CallAdapter.Factory,
        @InterceptorLogging loggingInterceptor: Interceptor
    ): HistoricalDataApi.Factory {
        return object : HistoricalDataApi.Factory {
            override fun create(url: String): HistoricalDataApi {
                // newBuilder keeps the forex client's interceptors, SSL setup and proxy, and it
                // shares that client's connection pool. The 60-second values replace the forex
                // client's 20/20/30-second timeouts and 30-second ping, but only on this derived
                // client.
                val withLoggerClient = client.newBuilder()
                    .addNetworkInterceptor(loggingInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .pingInterval(60, TimeUnit.SECONDS)
                    .build()

                // The converter and the call adapter factory are shared singletons, so every
                // HistoricalDataApi built here parses and adapts responses the same way.
                return Retrofit.Builder()
                    .client(withLoggerClient)
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(callAdapterFactory)
                    .baseUrl(url)
                    .build()
                    .create(HistoricalDataApi::class.java)
            }
        }
    }
}
