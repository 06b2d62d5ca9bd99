/*
 * A Hilt module that provides, as singletons, the Moshi converter and the ForexNetworkApi factory.
 * The factory is built from the shared OkHttp Call.Factory, the API config provider and that same
 * converter.
 */
package com.brilaria.core.network.di.module

import com.brilaria.core.domain.config.service.ApiConfigProvider
import com.brilaria.core.network.retrofit.ForexNetworkApi
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Call
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class ForexNetworkApiClientModule {

    /**
     * Every API the factory builds uses this one converter, so they all share the injected Moshi
     * and its adapters.
     */
    @Provides
    @Singleton
    fun moshiConverterFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    @Provides
    @Singleton
    fun provideForexNetworkApi(
        okhttpCallFactory: Call.Factory,
        apiConfigProvider: ApiConfigProvider,
        moshiConverterFactory: MoshiConverterFactory
    ): ForexNetworkApi.Factory = ForexNetworkApiFactory(apiConfigProvider, okhttpCallFactory, moshiConverterFactory)
}
