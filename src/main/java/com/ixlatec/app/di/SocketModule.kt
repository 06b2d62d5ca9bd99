/*
 * Wires the socket layer: a shared Moshi, a connectivity observer, an activity lifecycle observer
 * and a SocketRepository, all singletons. The observers, the repository and SessionService feed
 * one SocketLifecycleCoordinator running in the application scope. The SocketRepository built here
 * is the same instance that ServiceModule passes to SessionServiceImpl.
 */
package com.ixlatec.app.di

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.brilaria.common.di.ApplicationScope
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.network.adapter.AlwaysSerializeNullsFactory
import com.brilaria.core.network.adapter.BigDecimalAdapter
import com.brilaria.core.network.adapter.ChartPointAdapter
import com.brilaria.core.sockets.ConnectivityObserver
import com.brilaria.core.sockets.SocketActivityLifecycleObserver
import com.brilaria.core.sockets.SocketLifecycleCoordinator
import com.brilaria.core.sockets.SocketRepository
import com.brilaria.core.sockets.SocketRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class SocketModule {
    /**
     * Moshi tries factories in the order added, so the BigDecimal, chart-point and
     * null-serializing adapters are chosen before the reflective KotlinJsonAdapterFactory, which,
     * placed last, handles only types the others do not claim.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi =
        Moshi
            .Builder()
            .add(BigDecimalAdapter)
            .add(ChartPointAdapter())
            .add(AlwaysSerializeNullsFactory())
            .add(KotlinJsonAdapterFactory())
            .build()

    @Provides
    @Singleton
    fun provideConnectivityObserver(app: Application): ConnectivityObserver {
        return ConnectivityObserver(app)
    }

    @Provides
    @Singleton
    fun provideSocketActivityLifecycleTracker(app: Application): SocketActivityLifecycleObserver {
        return SocketActivityLifecycleObserver(app)
    }

    @Provides
    @Singleton
    fun provideSocketLifecycleCoordinator(
        socketRepository: SocketRepository,
        connectivityObserver: ConnectivityObserver,
        sessionRepository: SessionRepository,
        sessionService: SessionService,
        socketActivityLifecycleObserver: SocketActivityLifecycleObserver,
        @ApplicationScope appScope: CoroutineScope,
    ): SocketLifecycleCoordinator {
        // Named arguments free this call from the constructor's parameter order, and the
        // application scope keeps anything launched there from being tied to one screen.
        return SocketLifecycleCoordinator(
            connectivityObserver = connectivityObserver,
            socketActivityLifecycleObserver = socketActivityLifecycleObserver,
            sessionRepository = sessionRepository,
            sessionService = sessionService,
            socketRepository = socketRepository,
            scope = appScope,
        )
    }

    /**
     * As a singleton, this is the one repository both the coordinator and SessionService receive.
     */
    @Provides
    @Singleton
    fun provideLiveSocketClient(
        sessionRepository: SessionRepository,
        @ApplicationScope appScope: CoroutineScope,
    ): SocketRepository = SocketRepositoryImpl(sessionRepository, appScope)
}
