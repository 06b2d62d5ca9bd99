package com.ixlatec.app.di

import com.brilaria.core.network.di.qualifier.LoginLogsInterceptorQualifier
import com.brilaria.core.network.interceptors.LoginLogsInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UtilModule {

    /**
     * One interceptor for the app: the trader room client records each login exchange in it, and
     * the auth repository reads the last one back from the same instance.
     */
    @LoginLogsInterceptorQualifier
    @Singleton
    @Provides
    fun provideLoginLogsInterceptor(): LoginLogsInterceptor = LoginLogsInterceptor()
}
