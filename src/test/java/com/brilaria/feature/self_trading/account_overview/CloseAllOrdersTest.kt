/*
 * Places two orders straight into the backend store for the demo account, then closes them from
 * the overview. It taps Close all, then confirms, and waits until the store has no orders and the
 * empty-list title shows. The backend comes from a class rule, so the stored orders are shared
 * with anything else in this class.
 */
package com.brilaria.feature.self_trading.account_overview

import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.MarketSession

/** Closing all open orders of the active account from its overview (G3). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CloseAllOrdersTest {

    private val demo get() = backend.store.accounts.first { it.demo && it.user.email == "demo@example.com" }

    @Test
    fun closesAllOrders() {
        // Two open orders on the user's favourite instruments (kept by an earlier session)
        val pairs = setOf("EURUSD", "GBPUSD")
        backend.store.sessions["earlier"] = MarketSession("earlier", demo).apply { subscribed += pairs }
        pairs.forEach { backend.store.place(demo, it, 1000.0, null, null, null, false) }
        val s = overview()
        // Waits for the count of two, so that both orders have reached the screen before closing.
        s.runUntil { has(Regex("Open orders \\(2\\)")) }
        // The same label is tapped twice: once to open the confirmation, once inside it to
        // confirm.
        s.click(Regex("^Close all$")).runUntil { has(Regex("^Orders close all confirmation title$")) }
        s.click(Regex("^Close all$")).runUntil { demo.orders.isEmpty() && has(Regex("^Open empty title$")) }
        assertTrue(demo.orders.isEmpty())
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
