package com.ixlatec.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
