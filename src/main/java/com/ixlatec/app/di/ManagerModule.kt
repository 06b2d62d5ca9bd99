/*
 * Supplies app-wide singletons for tick handling, access checks, the app session and connection
 * state. Each is built from its implementation using the application context, the session service,
 * the balance cache or the application coroutine scope.
 */
package com.ixlatec.app.di

import android.content.Context

import com.ixlatec.app.AppSessionManagerImpl
import com.brilaria.common.AppSessionManager
import com.brilaria.common.di.ApplicationScope
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.domain.connection.ConnectionManager
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.network.check.AccessManagerImpl
import com.brilaria.data.service.connection.ConnectionManagerImpl
import com.brilaria.data.ticker.manager.TicksManagerImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class ManagerModule {

    /**
     * The ticks manager shares the singleton account balance cache and gets the
     * application-qualified coroutine scope rather than a scope owned by a screen.
     */
    @Provides
    @Singleton
    fun provideTicksManager(
        accountBalanceCache: AccountBalanceCache,
        @ApplicationScope scope: CoroutineScope
    ): TicksManager = TicksManagerImpl(accountBalanceCache, scope)

    /**
     * It takes the application context rather than an activity, so this long-lived singleton holds
     * no reference to any screen.
     */
    @Provides
    @Singleton
    fun provideAccessManager(
        @ApplicationContext
        context: Context
    ): AccessManager = AccessManagerImpl(context)

    @Provides
    @Singleton
    fun provideAppSessionManager(
        sessionService: SessionService,
        @ApplicationContext context: Context
    ): AppSessionManager = AppSessionManagerImpl(sessionService)

    @Provides
    @Singleton
    fun provideConnectionManager(
        @ApplicationContext context: Context
    ): ConnectionManager = ConnectionManagerImpl(context)

}
