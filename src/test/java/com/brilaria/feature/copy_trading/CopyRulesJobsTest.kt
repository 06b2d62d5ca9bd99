package com.brilaria.feature.copy_trading

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.core.view.drawToBitmap
import com.ixlatec.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Copy-rule jobs (my rules, details, edit, re-invest) and the copy side's accounts. */
@RunWith(RobolectricTestRunner::class)
class CopyRulesJobsTest : CopyTradingScreens() {

    // H11, H12 (pause)
    @Test
    fun copyRuleDetailsPause() {
        val rule = seedRule("Steady Pips")
        val s = copyTrading().openRule("Steady Pips")
        assertTrue(s.has(Regex("^USD  1,000.00$")))
        s.click(Regex("^Pause copy rule$")).waitFor("^Stop copying alert button$").click(Regex("^Stop copying alert button$"))
        s.waitFor("^Stopped description$")
        assertTrue(rule.paused)
    }

    // H12 (share, open the leader). "More" shares the picture the sheet last drew: a real device draws the sheet before
    // it can be tapped, this host draws only when asked, so the test draws the screen first (NATIVE graphics: LEGACY
    // can't draw vector icons). The app bar's back button draws its arrow (more than one colour where it stands).
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun copyRuleDetailsShareAndLeader() {
        seedRule("Steady Pips")
        val s = copyTrading().openRule("Steady Pips")
        val back = s.iconsNear("Details title").first().boundsInWindow
        assertTrue(back.toString(), s.shades(back) > 1)
        val (avatar, share) = s.iconsNear("Steady Pips")
        s.tap(share).waitFor("^Share copy result value in usd$")
        s.windows().forEach { it.drawToBitmap() }
        s.click(Regex("^More$"), follow = false).runUntil(10) { started.last().action == Intent.ACTION_CHOOSER }
        val shared = s.started.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content://com.ixlatec.app.fileprovider/cache/shareImage.png", shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
        assertTrue(File(s.top!!.cacheDir, "shareImage.png").length() > 0)
        s.tap(avatar).waitFor("^Steady Pips: a steady, rules-based strategy.$")
    }

    // H12 (deposit: the Trader Room's deposit page for the rule's follower account opens in the web view; the host
    // draws no web page, so the test reads the address the web view loads)
    @Test
    fun depositOpensDepositPage() {
        seedRule("Steady Pips")
        val s = copyTrading().openRule("Steady Pips")
        s.click(Regex("^Deposit button title$")).runUntil(10) { webPage() != null }
        assertEquals("http://127.0.0.1:8765/traderroom/deposit?account=${server.demo.login}", s.webPage())
        (s.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        s.waitFor("^Deposit button title$")
    }

    private fun Screen.webPage(): String? =
        views(top!!.window.decorView).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

    // H12 (delete, shown once the rule's balance is 0)
    @Test
    fun deleteEmptyRule() {
        seedRule("Steady Pips", 0.0)
        val s = copyTrading().openRule("Steady Pips")
        s.click(Regex("^Delete button title$")).waitFor("^Delete alert confirm button title$")
        s.click(Regex("^Delete alert confirm button title$")).runUntil(10) { store.copyRules.isEmpty() }
        assertTrue(store.copyRules.isEmpty())
        s.waitFor("^Deleted$")
    }

    // H12 (a delete the server refuses, the rule having ended elsewhere: no "deleted" message, the details stay)
    @Test
    fun refusedDeleteIsNotShownAsDone() {
        seedRule("Steady Pips", 0.0)
        val s = copyTrading().openRule("Steady Pips")
        s.click(Regex("^Delete button title$")).waitFor("^Delete alert confirm button title$")
        store.copyRules.clear()
        s.click(Regex("^Delete alert confirm button title$")).runUntil(10) { has(Regex("^Deleted$")) }
        assertFalse(s.has(Regex("^Deleted$")))
        assertTrue(s.has(Regex("^Details title$")))
    }

    // H12 (a rule ended elsewhere while the list still shows it: its details fail to load and the spinner goes)
    @Test
    fun goneRuleDetailsStopLoading() {
        seedRule("Steady Pips")
        val s = copyTrading()
        s.click(Regex("^Copy rules$")).waitFor("^Steady Pips$")
        store.copyRules.clear()
        s.click(Regex("^Steady Pips$")).waitFor("^Details title$").waitFor("^Open trades title$")
    }

    // H13
    @Test
    fun editRuleAllowedSymbols() {
        val rule = seedRule("Steady Pips")
        val s = copyTrading().openRule("Steady Pips")
        s.tap(s.iconsNear("Steady Pips")[2]).waitFor("^Copy instruments$")
        s.click(Regex("^EURUSD$")).click(Regex("^Update$")).runUntil(10) { rule.allowedSymbols.isNotEmpty() }
        assertEquals(listOf("EURUSD"), rule.allowedSymbols)
    }

    // H14
    @Test
    fun reInvestFromPausedRule() {
        seedRule("Steady Pips").paused = true
        val s = copyTrading().openRule("Steady Pips")
        s.click(Regex("^Re invest$")).waitFor("^Re invest sub title$").waitFor("^Night Scalper$")
        s.tap(s.iconsNear("Night Scalper").last()).waitFor("^Start to copy$")
        s.type(null, "Again", 0).type(null, "2000", 1).click(Regex("^Start to copy$")).runUntil(10) { store.copyRules.size == 2 }
        assertEquals(2000.0, store.copyRules.single { it.leader.name == "Night Scalper" }.investment, 0.0)
    }

    // G10
    @Test
    fun copyAccountsArchiveFollowerAccount() {
        seedRule("Steady Pips")
        val s = copyTrading()
        s.click(Regex("^Profile$")).waitFor("^Accounts$").click(Regex("^Accounts$")).waitFor("1:500")
        s.tap(s.iconsNear("Archive").last()).waitFor("^Archive alert$")
        s.click(Regex("^Archive$")).runUntil(10) { server.demo.archived }
        assertTrue(server.demo.archived)
    }
}
