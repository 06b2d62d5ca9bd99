/*
 * Opens the Forex tab of Discovery through the signed-in app and checks the news rows of the six
 * listed pairs and one article. forexNews() waits for the EURUSD row before it returns. rows()
 * counts the screen lines that start with the rows' source prefix, so the timeframe test can
 * compare that count before and after filtering.
 */
package com.brilaria.feature.self_trading.discovery

import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Market news per asset class with the timeframe filter (F3) and a technical-analysis article (D11). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DiscoveryNewsTest {

    private val forex = listOf("EURUSD", "GBPUSD", "USDJPY", "AUDUSD", "USDCHF", "EURGBP")

    private fun forexNews(): Screen {
        val s = Screen().signIn().runUntil { has(Regex("^Sales point title5$")) }
            .click(Regex("^Sales point title5$")).runUntil { has(Regex("^Forex$")) }
        return s.click(Regex("^Forex$")).runUntil { has(Regex("^EURUSD$")) }
    }

    @Test
    fun readsTechnicalAnalysisArticle() {
        val s = forexNews()
        assertTrue(s.text().toString(), forex.all { s.has(Regex("^$it$")) })
        s.click(Regex("^EURUSD$")).runUntil { has(Regex("^Our preference$")) }
        // The article heading must start with the pair, then one of the three terms and a colon.
        assertTrue(s.text().toString(), s.has(Regex("^EURUSD (intraday|short term|medium term): ")))
        // the source line formats in both its arguments: the source and the article's date
        assertTrue(s.text().toString(), s.has(Regex("^News source fmt Screen trading central \\S")))
    }

    @Test
    fun timeframeFilterAsksForThatTerm() {
        val s = forexNews()
        assertEquals(18, rows(s)) // three terms (Intraday, ST, MT) per instrument
        s.click(Regex("^Timeframe$")).runUntil { has(Regex("^Screen list section intraday title$")) }
        s.click(Regex("^Screen list section intraday title$")).click(Regex("^Apply$"))
        // After intraday is applied, one row per pair remains: 6 in place of 18.
        s.runUntil { !has(Regex("^Apply$")) && rows(s) == forex.size }
        // Each pair's name must appear exactly once in the screen text, so no pair keeps rows from
        // other terms.
        assertTrue(forex.all { name -> s.text().count { it == name } == 1 })
    }

    /**
     * Counts text lines rather than nodes, so two rows with the same text still count as two.
     */
    private fun rows(s: Screen) = s.text().count { it.startsWith("Trading Central  •") }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
    }
}
