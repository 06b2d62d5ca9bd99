/*
 * Lazily builds and caches a Retrofit ForexNetworkApi whose base URL is fetched asynchronously
 * from ApiConfigProvider, using the injected call factory and Moshi converter. reset() clears the
 * cache, so the next get() fetches the URL again.
 */
package com.brilaria.core.network.di.module

import com.brilaria.core.domain.config.service.ApiConfigProvider
import com.brilaria.core.network.retrofit.ForexNetworkApi
import kotlinx.coroutines.rx2.await
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ForexNetworkApiFactory(
    private val apiConfigProvider: ApiConfigProvider,
    private val okhttpCallFactory: Call.Factory,
    private val moshiConverterFactory: MoshiConverterFactory
) : ForexNetworkApi.Factory {

    private var api: ForexNetworkApi? = null

    /**
     * The first call suspends while the URL is fetched, and later calls return the cached instance
     * until reset().
     */
    override suspend fun get(): ForexNetworkApi {
        val result = api
        return if (result != null) {
            result
        } else {
            val result = createApi()
            api = result
            result
        }
    }

    override fun reset() {
        api = null
    }

    private suspend fun createApi(): ForexNetworkApi {
        // await() suspends on the Rx source and rethrows its error, in which case api stays null
        // and the next get() retries.
        val baseUrl = apiConfigProvider.fetchTraderRoomApiBaseUrl().await()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .callFactory(okhttpCallFactory)
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create(ForexNetworkApi::class.java)
    }
}
