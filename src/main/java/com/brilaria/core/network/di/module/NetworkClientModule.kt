/*
 * Provides the app-wide HTTP clients as singletons, each under its own qualifier or type, so
 * consumers pick one by annotation. The Call.Factory and the forex client route traffic directly
 * with Proxy.NO_PROXY and trust the certificates of SslCertificateAuthority. The plain REST and
 * analytics clients keep OkHttp's default proxy and trust. Only the Call.Factory carries the
 * trader-room interceptor and a logger whose level depends on the debug flag. The forex client is
 * the base that the historical-data and marketplace modules extend with newBuilder.
 */
package com.brilaria.core.network.di.module

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.brilaria.common.di.IsDebugType
import com.brilaria.common.di.TraderRoomRequestInterceptorQualifier
import com.brilaria.core.network.di.qualifier.AnalyticsOkHttpClientQualifier
import com.brilaria.core.network.di.qualifier.ForexRestApiOkHttpClientQualifier
import com.brilaria.core.network.di.qualifier.InterceptorLogging
import com.brilaria.core.network.di.qualifier.RestApiOkHttpClientQualifier
import com.brilaria.core.network.trustmanager.SslCertificateAuthority
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Including NetworkModule brings its bindings into the graph wherever this module is installed.
 */
@Module(includes = [NetworkModule::class])
@InstallIn(SingletonComponent::class)
class NetworkClientModule {

    @Provides
    @Singleton
    fun provideOkHttpCallFactory(
        @IsDebugType isDebug: Boolean,
        @TraderRoomRequestInterceptorQualifier tradeRoomInterceptor: Interceptor,
        sslCertificateAuthority: SslCertificateAuthority,
        chuckerInterceptor: ChuckerInterceptor
    ): Call.Factory {
        // NO_PROXY sends traffic directly even when a system proxy is set.
        // Interceptors run in the order added, so the logger and Chucker see the trader-room
        // interceptor's changes.
        return OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .sslSocketFactory(
                sslCertificateAuthority.getSocketFactory(),
                sslCertificateAuthority.trustManager
            )
            .addInterceptor(tradeRoomInterceptor)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // With isDebug true, the logger prints headers and full bodies. With isDebug
                // false, it logs nothing, but Chucker is still added.
                level = if (isDebug) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            })
            .addInterceptor(chuckerInterceptor)
            .build()
    }

    /**
     * OkHttp's default 10-second timeouts apply here. Chucker, as an application interceptor, sees
     * the request as the caller built it, while the network logger sees what goes on the wire,
     * headers OkHttp adds included.
     */
    @Provides
    @Singleton
    @RestApiOkHttpClientQualifier
    fun provideOkHttpClient(
        @InterceptorLogging loggingInterceptor: Interceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = OkHttpClient()
        .newBuilder()
        .addInterceptor(chuckerInterceptor)
        .addNetworkInterceptor(loggingInterceptor)
        .build()

    /**
     * This client matches the REST client except for its uniform 20-second timeouts.
     */
    @Provides
    @Singleton
    @AnalyticsOkHttpClientQualifier
    fun provideAnalyticsOkHttpClient(
        @InterceptorLogging loggingInterceptor: Interceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(chuckerInterceptor)
        .addNetworkInterceptor(loggingInterceptor)
        .build()

    /**
     * Unlike the REST and analytics clients, this one adds the logging interceptor as an
     * application interceptor, so it logs before OkHttp adds its own headers. The 30-second ping
     * interval keeps HTTP/2 and WebSocket connections checked for liveness.
     */
    @Provides
    @Singleton
    @ForexRestApiOkHttpClientQualifier
    fun provideForexOkHttpClient(
        @InterceptorLogging loggingInterceptor: Interceptor,
        chuckerInterceptor: ChuckerInterceptor,
        sslCertificateAuthority: SslCertificateAuthority
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .pingInterval(30, TimeUnit.SECONDS)
        .proxy(Proxy.NO_PROXY)
        .sslSocketFactory(
            sslCertificateAuthority.getSocketFactory(),
            sslCertificateAuthority.trustManager
        )
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .build()
}
