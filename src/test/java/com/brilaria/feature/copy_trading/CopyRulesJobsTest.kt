package com.brilaria.feature.copy_trading

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

    // H12 (share, open the leader)
    @Test
    fun copyRuleDetailsShareAndLeader() {
        seedRule("Steady Pips")
        val s = copyTrading().openRule("Steady Pips")
        val (avatar, share) = s.iconsNear("Steady Pips")
        // The share sheet shows the rule's picture and the share targets (sharing itself renders the picture to a
        // bitmap, which this host cannot)
        s.tap(share).waitFor("^Share copy result value in usd$")
        assertTrue(s.has(Regex("^More$")))
        s.tap(avatar).waitFor("^Steady Pips: a steady, rules-based strategy.$")
    }

    // H12 (delete, shown once the rule's balance is 0)
    @Test
    fun deleteEmptyRule() {
        seedRule("Steady Pips", 0.0)
        val s = copyTrading().openRule("Steady Pips")
        s.click(Regex("^Delete button title$")).waitFor("^Delete alert confirm button title$")
        s.click(Regex("^Delete alert confirm button title$")).runUntil(10) { store.copyRules.isEmpty() }
        assertTrue(store.copyRules.isEmpty())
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
        s.click(Regex("^Archive$")).runUntil(10) { demoAccount.archived }
        assertTrue(demoAccount.archived)
    }
}
