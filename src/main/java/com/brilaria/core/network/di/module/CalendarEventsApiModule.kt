/*
 * Hilt singleton module for the economic calendar API. The error extractor feeds the error-mapping
 * call adapter factory, and that factory, together with Gson conversion and a logging copy of the
 * Forex REST client, feeds the Retrofit CalendarEventsApi. It also provides the ApiRequestSigner,
 * built from key resources and the system clock.
 */
package com.brilaria.core.network.di.module

import android.content.Context
import com.brilaria.core.domain.utils.CurrentTime
import com.brilaria.core.network.R
import com.brilaria.core.network.di.qualifier.CalendarCallAdapterFactoryQualifier
import com.brilaria.core.network.di.qualifier.ForexRestApiOkHttpClientQualifier
import com.brilaria.core.network.di.qualifier.InterceptorLogging
import com.brilaria.core.network.exceptions.ApiExceptionHelper
import com.brilaria.core.network.factory.RxJava2ErrorCallAdapterFactory
import com.brilaria.core.network.rest.calendar.ApiRequestSigner
import com.brilaria.core.network.rest.calendar.CalendarEventsApi
import com.brilaria.core.network.rest.calendar.CalendarResponseErrorExtractor
import com.brilaria.designsystem.localization.Localization
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ForexNetworkApiClientModule::class])
@InstallIn(SingletonComponent::class)
internal class CalendarEventsApiModule {

    @Provides
    @Singleton
    internal fun provideCalendarEventsApi(
        @ApplicationContext context: Context,
        @ForexRestApiOkHttpClientQualifier httpClient: OkHttpClient,
        @CalendarCallAdapterFactoryQualifier callAdapterFactory: CallAdapter.Factory,
        @InterceptorLogging logging: Interceptor,
        converterFactory: GsonConverterFactory
    ): CalendarEventsApi {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.economic_calendar_base_url))
            .client(httpClient.newBuilder().addNetworkInterceptor(logging).build())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
            .create(CalendarEventsApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideApiRequestSigner(
        @ApplicationContext context: Context
    ): ApiRequestSigner {
        // Both keys come from string resources, so changing the signer's credentials means
        // changing resources, not code.
        val publicKey = context.getString(R.string.auth_public_key)
        val privateKey = context.getString(R.string.auth_private_key)
        // The signer takes time through CurrentTime, and this instance reads wall-clock
        // milliseconds, so a change to the device clock shifts the signing time.
        val dateTimeProvider = object : CurrentTime {
            override fun currentTimeMillis(): Long = System.currentTimeMillis()
        }
        return ApiRequestSigner(publicKey, privateKey, dateTimeProvider)
    }

    @CalendarCallAdapterFactoryQualifier
    @Provides
    @Singleton
    fun provideCalendarCallAdapterFactory(
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        @ApplicationContext context: Context,
        calendarErrorMessageExtractor: CalendarResponseErrorExtractor,
        apiExceptionHelper: ApiExceptionHelper
    ): CallAdapter.Factory {
        // The injected RxJava2 factory is the delegate. The wrapper also receives the extractor
        // and the exception helper to turn calendar error responses into exceptions.
        return RxJava2ErrorCallAdapterFactory(
            rxJava2CallAdapterFactory,
            context,
            calendarErrorMessageExtractor,
            apiExceptionHelper
        )
    }

    @Provides
    @Singleton
    fun provideCalendarResponseErrorMessageExtractor(
        localization: Localization
    ): CalendarResponseErrorExtractor {
        // The extractor is given Localization for producing its messages.
        return CalendarResponseErrorExtractor(localization)
    }
}
