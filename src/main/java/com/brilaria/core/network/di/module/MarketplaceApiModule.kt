/*
 * Builds MarketplaceApi instances for arbitrary base URLs. One singleton Retrofit.Builder is
 * preloaded with an extended forex client that adds a session-id interceptor, network logging and
 * an in-memory cookie jar. The factory sets a URL on that shared builder under a lock, builds it,
 * and then finishes a copy with the converter and the marketplace call adapter. That adapter is a
 * RxJava2ErrorCallAdapterFactory holding the plain RxJava2 factory, the context, a localized error
 * extractor and the exception helper. Every MarketplaceApi therefore shares one client, one cookie
 * store and one error-handling path.
 */
package com.brilaria.core.network.di.module

import android.content.Context
import com.brilaria.core.network.di.qualifier.ForexRestApiOkHttpClientQualifier
import com.brilaria.core.network.di.qualifier.InterceptorLogging
import com.brilaria.core.network.exceptions.ApiExceptionHelper
import com.brilaria.core.network.extractor.MarketplaceResponseErrorExtractor
import com.brilaria.core.network.factory.RxJava2ErrorCallAdapterFactory
import com.brilaria.core.network.interceptors.MarketplaceSidInterceptor
import com.brilaria.core.network.marketplace.MarketplaceApi
import com.brilaria.core.network.marketplace.MarketplaceCallAdapterFactoryQualifier
import com.brilaria.core.network.marketplace.MarketplaceRetrofitBuilder
import com.brilaria.designsystem.localization.Localization
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ForexNetworkApiClientModule::class])
@InstallIn(SingletonComponent::class)
class MarketplaceApiModule {

    @Provides
    @Singleton
    internal fun provideMarketplaceApiFactory(
        @MarketplaceRetrofitBuilder builder: Retrofit.Builder,
        converter: GsonConverterFactory,
        @MarketplaceCallAdapterFactoryQualifier callAdapterFactory: CallAdapter.Factory
    ): MarketplaceApi.Factory {
        return object : MarketplaceApi.Factory {
            override fun create(url: String): MarketplaceApi {
                // The builder is a mutable singleton, and baseUrl changes it in place. The lock
                // stops two concurrent create calls from building with each other's URL. After
                // build, newBuilder copies the state, so later calls cannot change an API that was
                // already returned.
                return synchronized(builder) { builder.baseUrl(url).build() }
                    .newBuilder()
                    .addConverterFactory(converter)
                    .addCallAdapterFactory(callAdapterFactory)
                    .build()
                    .create(MarketplaceApi::class.java)
            }
        }
    }

    @Provides
    @MarketplaceRetrofitBuilder
    @Singleton
    internal fun provideMarketplaceRetrofitBuilder(
        converter: GsonConverterFactory,
        @ForexRestApiOkHttpClientQualifier client: OkHttpClient,
        @MarketplaceCallAdapterFactoryQualifier callAdapterFactory: CallAdapter.Factory,
        @InterceptorLogging loggingInterceptor: Interceptor,
        marketplaceSidInterceptor: MarketplaceSidInterceptor
    ): Retrofit.Builder {
        // The builder is returned without a base URL. Any caller that builds it without first
        // calling baseUrl gets an IllegalStateException from Retrofit.
        val builder = Retrofit.Builder()

        // The session-id interceptor is an application interceptor, so it runs before the network
        // logger. The logger then sees its changes, as well as the Cookie header that OkHttp adds
        // from the jar.
        val extendedClient = client.newBuilder()
            .addInterceptor(marketplaceSidInterceptor)
            .addNetworkInterceptor(loggingInterceptor).apply {
                // This provider is a singleton, so this CookieManager is the one in-memory store
                // shared by every MarketplaceApi. ACCEPT_ALL stores cookies from any host, and
                // nothing keeps them across process restarts.
                cookieJar(JavaNetCookieJar(CookieManager().apply {
                    setCookiePolicy(CookiePolicy.ACCEPT_ALL)
                }))
            }
            .build()

        // The converter and call adapter are set here. The factory adds them again to the built
        // copy.
        return builder
            .client(extendedClient)
            .addConverterFactory(converter)
            .addCallAdapterFactory(callAdapterFactory)
    }

    /**
     * Marketplace calls get this wrapper instead of the plain RxJava2 factory. The builder and the
     * factory both inject this same singleton.
     */
    @Provides
    @MarketplaceCallAdapterFactoryQualifier
    @Singleton
    fun provideMarketplaceCallAdapterFactory(
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        @ApplicationContext context: Context,
        errorMessageExtractor: MarketplaceResponseErrorExtractor,
        apiExceptionHelper: ApiExceptionHelper,
    ): CallAdapter.Factory {
        return RxJava2ErrorCallAdapterFactory(
            rxJava2CallAdapterFactory = rxJava2CallAdapterFactory,
            context = context,
            responseErrorMessageExtractor = errorMessageExtractor,
            apiExceptionHelper = apiExceptionHelper
        )
    }

    /**
     * A single extractor, built with the injected Localization, is shared by the marketplace call
     * adapter factory.
     */
    @Provides
    @Singleton
    fun provideMarketplaceResponseErrorMessageExtractor(
        localization: Localization
    ): MarketplaceResponseErrorExtractor {
        return MarketplaceResponseErrorExtractor(localization = localization)
    }
}
