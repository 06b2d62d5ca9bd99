/*
 * Builds the app-wide caches for the account, ticks and account balance as singletons. The ticks
 * cache is exposed only as TickProvider and then fed into the balance cache, so balance work uses
 * the same TickProvider instance as every other consumer of that type. The coroutine-based caches
 * receive the @ApplicationScope scope, tying their work to the application's lifetime rather than
 * to a screen.
 */
package com.ixlatec.app.di

import android.content.Context

import com.brilaria.common.di.ApplicationScope
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.account.repository.AccountCache
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.account.service.AccountCacheImpl
import com.brilaria.data.balance.repository.AccountBalanceCacheImpl
import com.brilaria.data.ticker.TicksCache

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class CacheModule {

    @Singleton
    @Provides
    fun provideCache(
        @ApplicationContext context: Context,
        schedulers: Schedulers
    ): AccountCache {
        return AccountCacheImpl(
            context,
            schedulers
        )
    }

    @Singleton
    @Provides
    fun provideTicksCache(
        ticksRepository: TicksRepository,
        @ApplicationScope scope: CoroutineScope,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): TickProvider {
        // Returned under the TickProvider type, so a request for TicksCache itself is not
        // satisfied by this provider.
        return TicksCache(
            ticksRepository,
            scope,
            dispatcher
        )
    }

    @Singleton
    @Provides
    fun provideAccountBalanceCache(
        ordersRepository: OrdersRepository,
        ticksCache: TickProvider,
        tradeFormatter: TradeFormatter,
        @ApplicationScope appScope: CoroutineScope
    ): AccountBalanceCache {
        // The ticksCache passed in is the TicksCache singleton built by provideTicksCache.
        return AccountBalanceCacheImpl(
            ordersRepository,
            ticksCache,
            tradeFormatter,
            appScope
        )
    }
}
