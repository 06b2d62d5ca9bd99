package com.brilaria.feature.self_trading.account_overview

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Renaming the active account, its report for a period and a withdrawal page (G5, G4, G11), from the account overview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountActionsTest {

    private val demo get() = backend.store.accounts.first { it.demo && it.user.email == "demo@example.com" }

    /** Signs in and opens the account overview by tapping the home header's equity. */
    private fun overview(): Screen {
        val equity = Regex("^USD " + Regex.escape(String.format(java.util.Locale.US, "%,.2f", demo.balance)) + "$")
        return Screen().signIn().runUntil { has(equity) }.click(equity).runUntil { has(Regex("^Text leverage$")) && has(Regex("^5\\d{6}$")) }
    }

    @Test
    fun renamesAccount() {
        val s = overview()
        s.click(Regex("^${demo.name}$")).runUntil { has(Regex("^Menu rename$")) }
        s.type(null, "Swing")
        tapNear(s, Regex("^Menu rename$"))
        s.runUntil { !has(Regex("^Rename sheet title$")) && has(Regex("^Swing$")) }
        assertEquals("Swing", demo.name)
    }

    @Test
    fun reportForPeriod() {
        val s = overview()
        // A trade closed today: the day's statement adds its profit or loss to the deposit
        val order = backend.store.place(demo, "EURUSD", 1000.0, null, null, null, false)
        val pl = backend.store.close(order)
        tapNear(s, Regex("^Report action$"))
        s.runUntil { has(Regex("^Financial repport$")) && has(Regex("^End balance$")) && after(s, "Result") != "" }
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(s.has(Regex("^$today - $today$")))
        assertEquals("USD 10,000.00", after(s, "Deposit"))
        assertEquals("USD " + String.format(java.util.Locale.US, "%,.2f", 10_000 + pl), after(s, "End balance"))
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun withdrawOpensTheTraderRoomPage() {
        // Withdrawals are for real accounts: switch to one in My accounts (the overview's "All accounts"), then open its overview
        val savings = backend.store.accounts.last { !it.demo && it.user.email == "demo@example.com" }
        val s = overview().click(Regex("^All accounts filter$")).runUntil { has(Regex("^${savings.name}$")) && has(Regex("^Switch$")) }
        tapNear(s, Regex("^Switch$"))
        val equity = Regex("^USD " + Regex.escape(String.format(java.util.Locale.US, "%,.2f", savings.balance)) + "$")
        s.runUntil { backend.store.sessions.values.any { it.account == savings } && !has(Regex("^Switch$")) }.online().runUntil { has(equity) }
        s.click(equity).runUntil { has(Regex("^Withdraw action$")) && has(Regex("^${savings.login}$")) }
        tapNear(s, Regex("^Withdraw action$"))
        s.runUntil { webView(s)?.let { shadowOf(it).lastLoadedUrl } != null }
        // The page the backend's trader-room-urls gave for a withdrawal from this account
        assertEquals("${backend.store.baseUrl}traderroom/withdrawal?account=${savings.login}", shadowOf(webView(s)).lastLoadedUrl)
    }

    private fun webView(s: Screen): WebView? = s.webViews().lastOrNull()

    /** The value shown right after the label [label]. */
    private fun after(s: Screen, label: String) = s.text().let { t -> t.getOrElse(t.lastIndexOf(label) + 1) { "" } }

    /** Taps the clickable node that holds [text] or stands beside it (an icon button above its label). */
    private fun tapNear(s: Screen, text: Regex) {
        var n: SemanticsNode? = s.find(text) ?: error("no ${text.pattern}: ${s.text()}")
        while (n != null) {
            val x = s.find(text)!!.boundsInRoot.center.x
            flat(n).firstOrNull { SemanticsActions.OnClick in it.config && x in it.boundsInRoot.left..it.boundsInRoot.right }?.let { it.config[SemanticsActions.OnClick].action!!(); s.runUntil(1); return }
            n = n.parent
        }
        error("nothing to tap at ${text.pattern}")
    }

    private fun flat(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flat(it) }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
