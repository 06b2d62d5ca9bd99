/*
 * Wires the localization REST client as a chain. A Json configuration becomes a converter factory,
 * which is combined with a dedicated OkHttpClient into a Retrofit instance, which in turn creates
 * LocalizationApi. The chain's links are tied together by qualifiers, so these Json, OkHttpClient
 * and Retrofit bindings do not collide with others in the graph. None of the providers is scoped,
 * so Dagger runs the whole chain again for each injection of LocalizationApi. An access token is
 * also exposed as a qualified String.
 */
package com.brilaria.core.network.di.module

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.brilaria.core.network.R
import com.brilaria.core.network.di.qualifier.InterceptorLogging
import com.brilaria.core.network.rest.licalisation.LocalizationApi
import com.brilaria.core.network.rest.licalisation.qualifier.LocalizationConverterFactoryQualifier
import com.brilaria.core.network.rest.licalisation.qualifier.LocalizationJsonQualifier
import com.brilaria.core.network.rest.licalisation.qualifier.LocalizationOkHttpClientQualifier
import com.brilaria.core.network.rest.licalisation.qualifier.LocalizationRetrofitQualifier
import com.brilaria.core.network.rest.licalisation.qualifier.LocalizationTokenQualifier
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class LocalizationApiModule {

    /**
     * ignoreUnknownKeys lets responses carry fields the models lack. With explicitNulls off, null
     * properties are left out when encoding, and a missing nullable field without a default
     * decodes as null. isLenient accepts unquoted keys and string values.
     */
    @LocalizationJsonQualifier
    @Provides
    fun provideLocalizationJson(): Json {
        return Json {
            ignoreUnknownKeys = true
            explicitNulls = false
            isLenient = true
        }
    }

    @LocalizationConverterFactoryQualifier
    @Provides
    fun provideLocalizationConverterFactory(
        @LocalizationJsonQualifier json: Json
    ): Converter.Factory {
        // Request bodies written by this converter are tagged with the application/json media
        // type.
        return json.asConverterFactory("application/json".toMediaType())
    }

    @LocalizationOkHttpClientQualifier
    @Provides
    fun provideLocalizationOkHttpClient(
        @InterceptorLogging loggingInterceptor: Interceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient {
        // This client is built from scratch, so it uses the platform's default trust and proxy
        // settings rather than the certificate authority the forex client uses. Logging runs
        // before Chucker as application interceptors.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(chuckerInterceptor)
            .build()
    }

    @LocalizationRetrofitQualifier
    @Provides
    fun provideLocalizationRetrofit(
        @ApplicationContext context: Context,
        @LocalizationOkHttpClientQualifier client: OkHttpClient,
        @LocalizationConverterFactoryQualifier converterFactory: Converter.Factory
    ): Retrofit {
        // Every path in LocalizationApi resolves against the host of the localization_base_url
        // resource, which the checked-in R of this package does not list, so it is looked up by name.
        val baseUrlId = context.resources.getIdentifier("localization_base_url", "string", context.packageName)
        // getIdentifier returns 0 when no such resource exists. getString(0) then throws
        // Resources.NotFoundException, so a build without that string fails on first injection.
        return Retrofit.Builder()
            .baseUrl(context.getString(baseUrlId))
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * Because the provider is unscoped, each injection gets a new proxy backed by a new Retrofit
     * and OkHttpClient.
     */
    @Provides
    fun provideLocalizationApi(@LocalizationRetrofitQualifier retrofit: Retrofit): LocalizationApi {
        return retrofit.create(LocalizationApi::class.java)
    }

    /**
     * The qualifier keeps this plain String apart from any other String binding in the singleton
     * component.
     */
    @LocalizationTokenQualifier
    @Provides
    fun provideLocalizationToken(
        @ApplicationContext context: Context,
    ): String = context.getString(R.string.localization_token)

}
