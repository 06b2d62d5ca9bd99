package com.brilaria.feature.self_trading.discovery

import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Discovery tab (F1) and its economic calendar with the volatility filter (F2). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DiscoveryCalendarTest {

    private fun discovery(): Screen = Screen().signIn().runUntil { has(Regex("^Sales point title5$")) }
        .click(Regex("^Sales point title5$")).runUntil { has(Regex("^Volatility$")) && has(Regex("^Actual$")) }

    @Test
    fun showsTodaysEventsUnderTheCalendarTab() {
        val s = discovery()
        val tabs = listOf("Calendar", "Featured ideas", "Forex", "Stocks", "Commodities", "Indices", "Crypto")
        assertTrue(s.text().toString(), tabs.all { s.has(Regex("^$it$")) })
        assertTrue(s.has(Regex("^" + LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + "$")))
    }

    @Test
    fun volatilityFilterKeepsOnlyThatLevel() {
        val s = discovery()
        s.click(Regex("^Volatility$")).runUntil { has(Regex("^High$")) && has(Regex("^Apply$")) }
        s.click(Regex("^High$")).runUntil { has(Regex("^Apply \\(1\\)$")) }.click(Regex("^Apply \\(1\\)$"))
        // The list reloads with volatility=high: only high-volatility events (or none today)
        s.runUntil { !has(Regex("^Apply")) && (has(Regex("^High$")) || has(Regex("^No events title$"))) }
        assertFalse(s.text().toString(), s.has(Regex("^(Low|Medium)$")))
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
    }
}
