/*
 * Keeps the socket connected only while the network is up, the socket activity is in the
 * foreground and the session is active. startObserving collects that combined flag: true connects,
 * renewing the session first if a disconnect ran earlier, while false schedules a disconnect five
 * seconds later that a returning true cancels. Nothing happens until startObserving is called.
 */
package com.brilaria.core.sockets

import com.brilaria.common.di.ApplicationScope
import com.brilaria.core.domain.session.model.SessionStatus
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.session.service.SessionService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@Singleton
class SocketLifecycleCoordinator @Inject constructor(
    connectivityObserver: ConnectivityObserver,
    socketActivityLifecycleObserver: SocketActivityLifecycleObserver,
    sessionRepository: SessionRepository,
    private val sessionService: SessionService,
    private val socketRepository: SocketRepository,
    @ApplicationScope private val scope: CoroutineScope,
) {
    /**
     * Pending delayed disconnect, cancelled on each new flag value so at most one is waiting.
     */
    private var disconnectJob: Job? = null
    /**
     * Set only after a real disconnect, so the next connect renews the session first.
     */
    private var isReconnecting = false

    /**
     * Equal consecutive values are dropped, so the same state never triggers connect or disconnect
     * twice in a row.
     */
    private val shouldBeConnected = combine(
        connectivityObserver.isConnected,
        socketActivityLifecycleObserver.isInSocketActivityForeground,
        sessionRepository.isSessionActive()
    ) {
            isConnected, isInForeground, isActive ->
        isConnected && isInForeground && (isActive.sessionStatus is SessionStatus.Active)
    }.distinctUntilChanged()

    fun startObserving() {
        scope.launch {
            // Track first emission to ignore an initial disconnected state
            var isFirstEmission = true

            shouldBeConnected.collectLatest { connect ->
                // On the very first emission there is nothing to disconnect
                if (isFirstEmission) {
                    isFirstEmission = false
                    if (!connect) return@collectLatest
                }

                if (connect) {
                    disconnectJob?.cancel()

                    // Socket was disconnected earlier, so renew the session before reconnecting
                    if (isReconnecting) {
                        // Waits for the first Success renewal result; a newer flag value cancels
                        // this wait and the connect below it.
                        val result = sessionService.state
                            .renewingResult
                            .filter { it == SessionService.RenewingResult.Success }
                            .firstOrError()
                        sessionService.renewMarketPlaceSession()
                        result.await()
                        socketRepository.connect()
                        isReconnecting = false
                    } else {
                        // No disconnection since the last connect
                        socketRepository.connect()
                    }
                } else {
                    disconnectJob?.cancel()
                    // Launched in the outer coroutine rather than the collectLatest block, so a
                    // new value does not cancel it by itself; only the explicit cancel calls do.
                    disconnectJob = launch {
                        delay(5000L)
                        // Example: if the network drops at 0 s and returns at 3 s, this job is
                        // cancelled; if it is still down at 5 s, the socket disconnects.
                        if (!shouldBeConnected.first()) {
                            socketRepository.disconnect()
                            isReconnecting = true
                        }
                    }
                }
            }
        }
    }

}
