package com.trading

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.brilaria.feature.auth.authorization.AuthorizationActivity
import com.ixlatec.app.Screen
import com.trading.feature.self_trading.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.Backend

/** The main screen (MainActivity) and its Home tab: jobs A11, A12, C2, each from the signed-in start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MainJobsTest {

    private val demo get() = backend.store.accounts.first { it.user.email == "demo@example.com" && it.demo }

    private fun home(): Screen = Screen().network(true).signIn().apply { runUntil(30) { has(Regex("^Calendar updates header$")) } }

    @Test
    fun demoDepositTopsUpTheBalance() {
        val screen = home()
        val balance = demo.balance
        screen.click(Regex("^Deposit$")).runUntil(10) { has(Regex("^Enter amount$")) }
        screen.type(Regex("^Enter amount$"), "500")
        screen.click(Regex("^Deposit button title$")).runUntil(20) { demo.balance > 10_000.0 }
        assertTrue("${demo.balance}", demo.balance == balance + 500)
    }

    @Test
    fun noConnectionOverlayComesAndGoes() {
        val screen = home()
        screen.network(false).runUntil(10) { has(OFFLINE) }
        assertTrue(screen.text().toString(), screen.has(OFFLINE))
        screen.network(true).runUntil(10) { !has(OFFLINE) }
        assertFalse(screen.has(OFFLINE))
        assertTrue(screen.top is MainActivity)
    }

    @Test
    fun logOutFromProfileReturnsToWelcome() {
        val screen = home()
        screen.click(Regex("^Profile$")).runUntil(10) { has(Regex("^Accounts$")) }
        screen.nodes().last { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
            .config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        screen.runUntil(5) { has(Regex("^Log out$")) }
        val sessions = backend.store.sessions.size
        screen.click(Regex("^Log out$")).runUntil(10) { has(Regex("^Logout yes$")) }
        screen.click(Regex("^Logout yes$")).runUntil(30) { top is AuthorizationActivity }
        assertTrue("${screen.top}", screen.top is AuthorizationActivity)
        assertTrue("${backend.store.sessions.size} of $sessions", backend.store.sessions.size == sessions - 1)
    }

    companion object {
        val OFFLINE = Regex("^Trying to establish internet connection$")
        lateinit var backend: Backend

        @JvmStatic @BeforeClass
        fun startBackend() {
            backend = Backend().start(8765)
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            backend.shutdown()
        }
    }
}
