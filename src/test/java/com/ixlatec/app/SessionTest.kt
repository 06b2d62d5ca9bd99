package com.ixlatec.app

import com.brilaria.core.network.socket.model.TradeSocketData
import com.brilaria.core.sockets.SocketLifecycleCoordinator
import com.brilaria.core.sockets.SocketRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A returning user's start against the backend stand-in: passcode, re-login, marketplace session, price feed. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun passcodeReloginOpensSessionAndPriceFeed() {
        val screen = Screen().online().signIn()
        assertEquals("MainActivity", screen.top?.javaClass?.simpleName)
        assertEquals(0, app.authRepository.get().getIncorrectAttempts())
        // The re-login opened a marketplace session for the seeded demo account
        assertEquals(1, backend.store.sessions.size)

        // The main screen's socket delivers the account state, its conversion prices moving second by second
        val socket = SocketLifecycleCoordinator::class.java.getDeclaredField("socketRepository")
            .apply { isAccessible = true }.get(app.socketLifecycleCoordinator) as SocketRepository
        val states = CopyOnWriteArrayList<TradeSocketData.AccountStateMessageData>()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { socket.observe().collect { if (it is TradeSocketData.AccountStateMessageData) states += it } }
        screen.runUntil(30) { states.map { it.data.convPrices }.distinct().size >= 3 }
        scope.cancel()
        assertTrue("${states.size} states", states.map { it.data.convPrices }.distinct().size >= 3)
        assertEquals(10_000.0, states.last().data.balance, 0.0)
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
