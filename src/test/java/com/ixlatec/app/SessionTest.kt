package com.ixlatec.app

import android.app.Activity
import android.os.Looper
import com.brilaria.common.SessionDependable
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.session.service.SessionService
import com.brilaria.core.domain.ticker.TicksManager
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.utils.SocketServiceDependable
import com.brilaria.core.util.rx.Schedulers
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A returning user's start against the backend stand-in: passcode, re-login, marketplace session, account state. */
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

        // The main screen shows the equity of the account state its socket delivers
        val equity = Regex("^USD " + Regex.escape(String.format(java.util.Locale.US, "%,.2f", server.demo.balance)) + "$")
        screen.runUntil(30) { has(equity) }
        assertTrue(screen.text().toString(), screen.has(equity))
    }

    @Test
    fun sessionCheckBeforeAnyRequestKeepsTheSession() {
        val calls = ArrayList<String>()
        val sessions = Proxy.newProxyInstance(SessionService::class.java.classLoader, arrayOf(SessionService::class.java)) { _, method, _ ->
            calls += method.name
            when (method.name) {
                "getLastMarketplaceRequestTime", "getLastTraderroomRequestTime" -> -1L // no request made yet
                "logout" -> Completable.never()
                else -> null
            }
        } as SessionService
        AppSessionManagerImpl(sessions).checkSession(object : Activity(), SessionDependable {})
        // Neither a logout nor a renew or check of a session that was never used
        assertEquals(listOf("getLastMarketplaceRequestTime", "getLastTraderroomRequestTime"), calls)
    }

    @Test
    fun openOrdersAreFetchedAgainAfterTheAppWasAwayLongerThanFiveSeconds() {
        var fetches = 0
        @Suppress("UNCHECKED_CAST")
        fun <T> fake(type: Class<T>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.name) { "isSessionValid" -> true; "fetchOpenOrders" -> { fetches++; null }; else -> null }
        } as T
        val manager = AppStateManager(app, Schedulers(), fake(SessionService::class.java), fake(AccountService::class.java),
            fake(OrdersService::class.java), fake(TicksManager::class.java), fake(TicksRepository::class.java))
        val activity = object : Activity(), SocketServiceDependable {}
        // The user leaves the app (pause, stop) for six seconds and comes back to it (start, resume)
        manager.onActivityPaused(activity)
        manager.onActivityStopped(activity)
        Thread.sleep(6_000)
        shadowOf(Looper.getMainLooper()).idle()
        manager.onActivityStarted(activity)
        manager.onActivityResumed(activity)
        assertEquals(1, fetches)
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
