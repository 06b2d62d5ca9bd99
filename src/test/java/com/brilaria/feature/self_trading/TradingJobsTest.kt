package com.brilaria.feature.self_trading

import com.ixlatec.app.Screen
import com.trading.network
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.backend.Backend

/** The Trading tab and the instrument card (jobs D1, D4, D5, D6, D9, D10), each from the signed-in main screen by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TradingJobsTest {

    private val demo get() = backend.store.accounts.first { it.user.email == "demo@example.com" && it.demo }

    /** Signed in, on the Trading tab with the Majors category shown and priced. */
    private fun majors(): Screen = Screen().network(true).signIn().apply {
        runUntil(30) { has(Regex("^Trading$")) }
        click(Regex("^Trading$")).runUntil(20) { has(Regex("^Majors$")) }
        click(Regex("^Majors$")).runUntil(20) { has(PRICED_EURUSD) }
    }

    /** The EURUSD card with its chart page loaded. */
    private fun card(): Screen = majors().apply {
        click(Regex("^EURUSD$")).runUntil(20) { has(Regex("^Order opening confirmation buy$")) }
        chartPageReady()
    }

    @Test
    fun categoryListsInstrumentsWithLivePrices() {
        val screen = majors()
        val text = screen.text()
        assertTrue(text.toString(), listOf("EURUSD", "GBPUSD", "USDJPY").all { it in text })
        assertFalse(text.toString(), "XAUUSD" in text)
        // the prices move with the feed
        val before = screen.text()
        screen.runUntil(20) { text() != before }
        assertTrue(screen.text() != before)
    }

    @Test
    fun cardShowsPricesCalendarAndTechnicalAnalysis() {
        val text = card().text()
        assertTrue(text.toString(), "EURUSD" in text && "Calendar updates header" in text && "Technical analysis title" in text)
        assertTrue(text.toString(), text.any { it.matches(Regex("1\\.0\\d{3}")) })
    }

    @Test
    fun buyOpensAnOrderOfTheTypedAmount() {
        val screen = card()
        screen.click(Regex("^Order opening confirmation buy$")).runUntil(20) { has(Regex("^Buy confirmation title$")) }
        screen.type(Regex("^1000$"), "2000")
        screen.click(Regex("^Buy confirmation title$")).runUntil(10) { has(Regex("^Confirm$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^2000 EURUSD ")))
        screen.click(Regex("^Confirm$")).runUntil(20) { demo.orders.isNotEmpty() }
        val order = demo.orders.single()
        assertEquals("EURUSD", order.symbol)
        assertEquals(2000.0, order.amount, 0.0)
        assertTrue(order.opened)
    }

    @Test
    fun infoTabShowsTheSpecification() {
        val screen = card()
        screen.click(Regex("^Info tab title$")).runUntil(10) { has(Regex("^Trading hours$")) }
        val text = screen.text()
        assertTrue(text.toString(), listOf("Leverage", "500x (1:500)", "Min amount", "1000.0", "Long swap", "-0.5", "Trading hours").all { it in text })
    }

    @Test
    fun closeAPositionFromItsRow() {
        val order = backend.store.place(demo, "USDJPY", 1000.0, null, null, null, false)
        val screen = majors()
        // USDJPY is the last row, so its close button is the last one
        screen.runUntil(20) { has(Regex("^1,000 Unit text 15")) }
        screen.click(Regex("^Order close$")).runUntil(10) { has(Regex("^Close dialog text$")) }
        screen.click(Regex("^Close order$")).runUntil(20) { !order.opened }
        assertFalse(order.opened)
        assertEquals("CLOSED", order.state)
    }

    companion object {
        val PRICED_EURUSD = Regex("^1\\.0\\d{3}$")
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
