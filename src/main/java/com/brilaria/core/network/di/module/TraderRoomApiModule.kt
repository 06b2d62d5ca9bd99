/*
 * Builds and hands out the Retrofit client for the trader room REST API through Hilt, along with
 * the pieces it needs. The factory lazily creates two API instances against a base URL fetched
 * from ApiConfigProvider, one with the default Gson converter and one that writes nulls, and
 * caches each in a volatile field behind double-checked locking. A coroutine started with the
 * factory watches the session's user country and rebuilds the default instance on each change,
 * dropping the nullable one so it is rebuilt on next use. The other providers supply the call
 * adapter, converter, interceptors and disk cache that the factory's client uses.
 */
package com.brilaria.core.network.di.module

import android.content.Context

import com.google.gson.GsonBuilder
import com.brilaria.common.di.TraderRoomRequestInterceptorQualifier
import com.brilaria.core.domain.app_update.AppUpgradeNotifier
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.domain.config.service.ApiConfigProvider
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.network.di.qualifier.ForexRestApiOkHttpClientQualifier
import com.brilaria.core.network.di.qualifier.InterceptorLogging
import com.brilaria.core.network.di.qualifier.LoginLogsInterceptorQualifier
import com.brilaria.core.network.exceptions.ApiExceptionHelper
import com.brilaria.core.network.factory.RxJava2ErrorCallAdapterFactory
import com.brilaria.core.network.interceptors.CacheRequestInterceptor
import com.brilaria.core.network.interceptors.LoginLogsInterceptor
import com.brilaria.core.network.rest.traderroom.TraderRoomApi
import com.brilaria.core.network.rest.traderroom.TraderRoomRequestInterceptor
import com.brilaria.core.network.rest.traderroom.TraderRoomResponseErrorExtractor
import com.brilaria.core.network.rest.traderroom.qualifier.NullableGsonConverterFactoryQualifier
import com.brilaria.core.network.rest.traderroom.qualifier.TraderRoomCallAdapterFactoryQualifier

import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.collect

@Module(includes = [ForexNetworkApiClientModule::class])
@InstallIn(SingletonComponent::class)
internal class TraderRoomApiModule {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the maximum size given to the disk Cache below.
     */
    private val CACHE_SIZE = 10 * 1024 * 1024L // 10MB
    /**
     * Subdirectory under the app cache dir that holds the OkHttp cache.
     */
    private val CACHE_DIR_NAME = "f4y_http_cache"

    @Provides
    @Singleton
    internal fun provideTraderRoomApi(
        @ForexRestApiOkHttpClientQualifier
        client: OkHttpClient,
        converter: GsonConverterFactory,
        @NullableGsonConverterFactoryQualifier
        nullableConverter: GsonConverterFactory,
        @TraderRoomRequestInterceptorQualifier
        traderRoomRequestInterceptor: Interceptor,
        @TraderRoomCallAdapterFactoryQualifier
        callAdapterFactory: CallAdapter.Factory,
        cache: Cache,
        cacheInterceptor: CacheRequestInterceptor,
        apiConfigProvider: ApiConfigProvider,
        @InterceptorLogging
        loggingInterceptor: Interceptor,
        sessionRepository: SessionRepository,
        @LoginLogsInterceptorQualifier
        loginLogsInterceptor: LoginLogsInterceptor
    ): TraderRoomApi.Factory = object : TraderRoomApi.Factory {
        // Volatile so the lock-free reads in get() see an instance assigned on another thread; it
        // is set only when a build succeeds.
        @Volatile
        private var api: TraderRoomApi? = null
        @Volatile
        private var nullableApi: TraderRoomApi? = null

        // Each call fetches the base URL again and builds a fresh client from the forex client's
        // builder, so the two share OkHttp's pool and dispatcher. Network interceptors run in the
        // order added, so logging sees headers set by the earlier ones, and cached responses skip
        // them. isNullable changes only the converter.
        private fun createApi(isNullable: Boolean = false): Single<TraderRoomApi> =
            apiConfigProvider.fetchTraderRoomApiBaseUrl().map { url ->
                Retrofit.Builder()
                    .baseUrl(url)
                    .client(
                        client
                            .newBuilder()
                            .cache(cache)
                            .addNetworkInterceptor(traderRoomRequestInterceptor)
                            .addNetworkInterceptor(cacheInterceptor)
                            .addNetworkInterceptor(loginLogsInterceptor)
                            .addNetworkInterceptor(loggingInterceptor)
                            .build(),
                    )
                    .addConverterFactory(if (isNullable) nullableConverter else converter)
                    .addCallAdapterFactory(callAdapterFactory)
                    .build()
                    .create(TraderRoomApi::class.java)
            }

        // defer moves the check to subscription time, so a Single taken before a rebuild returns
        // whatever api holds when it is subscribed.
        override fun get(): Single<TraderRoomApi> = Single.defer {
            // Lock-free fast path once an instance exists.
            when (api) {
                null -> synchronized(this) {
                    // Checked again under the lock so callers that waited on it reuse an instance
                    // built meanwhile.
                    when (api) {
                        // If the URL fetch fails, api stays null and the next subscription tries
                        // again.
                        null -> createApi().doOnSuccess { api = it }

                        else -> Single.just(api)
                    }
                }

                else -> Single.just(api)
            }
        }

        // Replaces api and clears nullableApi, so getNullable() builds it again with the new URL.
        private fun recreate() = Completable.defer {
            synchronized(this) {
                // nullableApi is cleared only after the new default instance is built, so on
                // failure both fields keep their old values.
                createApi().doOnSuccess { api = it; nullableApi = null }.ignoreElement()
            }
        }

        override fun getNullable(): Single<TraderRoomApi> = Single.defer {
            // Copied into a local so the value returned is the one checked, even if recreate()
            // nulls the field in between.
            when (val cached = nullableApi) {
                null -> synchronized(this) {
                    when (val locked = nullableApi) {
                        null -> createApi(isNullable = true).doOnSuccess { nullableApi = it }

                        else -> Single.just(locked)
                    }
                }

                else -> Single.just(cached)
            }
        }

        // Runs when the factory object is created, so there is one observer per singleton.
        init {
            // Rebuild the API whenever the user's country changes
            CoroutineScope(Dispatchers.IO).launch {
                // A missing session, user or country all map to the same string, so switching
                // between those states triggers no rebuild.
                sessionRepository.observeSession()
                    .map { it.session?.user?.country?.name.orEmpty() }
                    .distinctUntilChanged()
                    .collect {
                        // Blocks this IO coroutine until the new API is built or the fetch fails
                        // (then the next get() tries again), so country changes
                        // are applied one at a time, in order. The first value also passes
                        // distinctUntilChanged, so a rebuild runs once at startup too.
                        recreate().onErrorComplete().blockingAwait()
                    }
            }
        }
    }

    /**
     * Used by createApi for both instances, so plain and nullable calls share the same error
     * handling.
     */
    @Provides
    @Singleton
    @TraderRoomCallAdapterFactoryQualifier
    fun provideTraderRoomCallAdapterFactory(
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        @ApplicationContext
        context: Context,
        messageExtractor: TraderRoomResponseErrorExtractor,
        apiExceptionHelper: ApiExceptionHelper
    ): CallAdapter.Factory = RxJava2ErrorCallAdapterFactory(
        rxJava2CallAdapterFactory = rxJava2CallAdapterFactory,
        context = context,
        responseErrorMessageExtractor = messageExtractor,
        apiExceptionHelper = apiExceptionHelper
    )

    @Provides
    @Singleton
    @NullableGsonConverterFactoryQualifier
    fun provideNullableGsonConverterFactory(): GsonConverterFactory {
        // serializeNulls makes Gson write null fields as JSON null instead of leaving them out;
        // only instances from getNullable() use it.
        return GsonConverterFactory.create(GsonBuilder().serializeNulls().create())
    }

    /**
     * Supplies the TraderRoomResponseErrorExtractor object itself, not a new instance.
     */
    @Singleton
    @Provides
    fun provideTraderRoomResponseErrorMessageExtractor(): TraderRoomResponseErrorExtractor = TraderRoomResponseErrorExtractor

    /**
     * Bound under its qualifier so createApi adds it as the first network interceptor on every
     * request.
     */
    @Singleton
    @Provides
    @TraderRoomRequestInterceptorQualifier
    fun provideTraderRoomRequestInterceptor(
        @ApplicationContext
        context: Context,
        accessManager: AccessManager,
        appUpgradeNotifier: AppUpgradeNotifier,
        flavorProvider: FlavorProvider
    ): Interceptor = TraderRoomRequestInterceptor(
        mContext = context,
        mAccessManager = accessManager,
        appUpgradeNotifier = appUpgradeNotifier,
        flavourProvider = flavorProvider
    )

    /**
     * One instance, shared by both API instances' clients.
     */
    @Singleton
    @Provides
    fun cacheRequestInterceptor(): CacheRequestInterceptor = CacheRequestInterceptor()

    /**
     * One Cache for both API instances, so they share the 10 MB limit and the entries on disk.
     */
    @Provides
    @Singleton
    fun provideOkHttpCacheDir(
        @ApplicationContext
        context: Context
    ) = Cache(
        File(context.cacheDir, CACHE_DIR_NAME),
        CACHE_SIZE,
    )
}
