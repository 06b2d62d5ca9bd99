package com.brilaria.feature.self_trading.instrument_card.news

import android.webkit.WebView
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The instrument card's news tab and its full-screen news feed (D12), from the signed-in Trading tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewsFeedTest {

    @Test
    fun newsFeedOpensFullScreenWithTheTokenAndSymbol() {
        val s = Screen().signIn().online().runUntil { has(Regex("^Trading$")) }
        s.click(Regex("^Trading$")).runUntil { has(Regex("^Majors$")) }.click(Regex("^Majors$")).runUntil { has(Regex("^EURUSD$")) }
        s.click(Regex("^EURUSD$")).runUntil { has(Regex("^News tab title$")) }
        // The widgets' header (title, "Show all") shows once their page has loaded
        s.click(Regex("^News tab title$")).runUntil { webViews().any { loaded(it) } && has(Regex("[Ss]how all$")) }
        s.click(Regex("[Ss]how all$")).runUntil { !has(Regex("[Ss]how all$")) && has(Regex("^News feed title$")) && page(s) != null }
        // The Trading Central widget page carries the token the backend issued and the instrument's widget symbol
        val user = backend.store.users.first { it.email == "demo@example.com" }
        val html = page(s)!!
        assertTrue(html, Regex("<tc-news-feed[^>]*token=\"tc-${user.id}-\\d+\"[^>]*instrument=\"EURUSD\"").containsMatchIn(html.replace("\n", " ")))
    }

    /** Whether [w] was given a page; if so, reports it finished, as the browser engine does (Robolectric has none). */
    private fun loaded(w: WebView): Boolean = shadowOf(w).lastLoadDataWithBaseURL?.also { shadowOf(w).webViewClient.onPageFinished(w, "about:blank") } != null

    /** The page the full-screen web view was given (the last web view on the screen). */
    private fun page(s: Screen): String? = s.webViews().lastOrNull()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
