/*
 * Drives the account overview through the signed-in app against the backend that the class rule
 * starts, then checks both the screen and the account stored in that backend. The shared
 * overview() waits for the home header's equity text, taps it, and then waits for the leverage
 * label and a seven-digit login that starts with 5. Both tests use the same demo account in one
 * backend per class, so each clears that account's orders: the first before it starts, the second
 * after it has placed one.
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

/** Signs in and opens the account overview by tapping the home header's equity. */
internal fun overview(): Screen = Screen().signIn().runUntil { has(Regex("^USD 10,000.00$")) }
    .click(Regex("^USD 10,000.00$")).runUntil { has(Regex("^Text leverage$")) && has(Regex("^5\\d{6}$")) }

/** The account overview (G1) and changing its leverage (G2), from the home screen's account header. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountOverviewTest {

    private val demo get() = backend.store.accounts.first { it.demo && it.user.email == "demo@example.com" }

    @Test
    fun showsAccountAndChangesLeverage() {
        // Open orders lock leverage, as the next test shows, so any left by earlier tests must go
        // first.
        demo.orders.clear()
        val s = overview()
        val was = demo.leverage
        assertTrue(s.text().toString(), s.has(Regex("^${demo.login}$")) && s.has(Regex("^1:$was$")) && s.has(Regex("^USD 10,000.00$")))
        // The target always differs from the current value: 200 becomes 50, and anything else
        // becomes 200.
        val to = if (was == 200) 50 else 200
        s.click(Regex("^1:$was$")).runUntil { has(Regex("^1:$to$")) }.click(Regex("^1:$to$"))
        s.runUntil { has(Regex("^Leverage successes$")) }
        assertEquals(to, demo.leverage)
        s.runUntil { has(Regex("^Text leverage$")) && has(Regex("^1:$to$")) }
    }

    @Test
    fun leverageIsLockedWhileOrdersAreOpen() {
        backend.store.place(demo, "EURUSD", 1000.0, null, null, null, false)
        val was = demo.leverage
        val s = overview()
        // With an order open, tapping the leverage shows the open-orders alert instead of the
        // choices, and the stored leverage stays the same.
        s.click(Regex("^1:$was$")).runUntil { has(Regex("^Opened orders alert title$")) }
        assertEquals(was, demo.leverage)
        demo.orders.clear()
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
