package com.brilaria.feature.copy_trading

import android.content.Intent
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Leaders jobs: browse, calculator, filters, the leader profile and its tabs, start copying. */
@RunWith(RobolectricTestRunner::class)
class LeadersJobsTest : CopyTradingScreens() {

    // H1
    @Test
    fun searchFindsLeaderByName() {
        val s = copyTrading()
        s.type(Regex("Search placeholder"), "Alpine").waitFor("^Results found with arg 1$")
        assertTrue(s.has(Regex("^Alpine Growth$")))
        assertFalse(s.has(Regex("^Night Scalper$")))
        // the follower count in its plural form ("other" for 15 in English), the count formatted in
        assertTrue(s.text().toString(), s.has(Regex("^Follower plural other ${leader("Alpine Growth").followers}$")))
    }

    // H1: the first back press on the copy-trading home warns instead of closing the app
    @Test
    fun backOnHomeWarnsFirst() {
        val s = copyTrading()
        (s.top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        s.waitFor("^Exit app warning$")
        assertFalse(s.top!!.isFinishing)
    }

    // H1 (watched only), H2: a swipe on a card watches the leader; on the watched tab another swipe unwatches it
    @Test
    fun swipeWatchesAndUnwatchesLeader() {
        val s = copyTrading()
        val watched = server.demo.user.watched
        s.swipeLeft("Night Scalper").runUntil(10) { watched.isNotEmpty() }
        assertEquals(setOf(leader("Night Scalper").accountId), watched)
        s.waitFor("^Followed toast message$")
        s.click(Regex("^Segment control favorites$")).waitFor("^Results found with arg 1$")
        assertTrue(s.has(Regex("^Night Scalper$")))
        s.swipeLeft("Night Scalper").waitFor("^Favourites empty state title$")
        assertTrue(watched.isEmpty())
    }

    // H3
    @Test
    fun calculatorShowsExpectedProfitPerLeader() {
        val s = copyTrading()
        s.click(Regex("^\\$300; 6M$")).waitFor("^Submit$")
        s.type(null, "500", 1).click(Regex("^Period 1m$")).click(Regex("^Submit$")).waitFor("^\\$500; 1M$")
        // 500 x Night Scalper's 30-day gain (0.17 %/day compounded: 5.2277 %)
        assertTrue(s.text().toString(), s.has(Regex("^\\$ 26.1387 / 1 month$")))
    }

    // H4
    @Test
    fun advancedFiltersShowMatchingLeaders() {
        val s = copyTrading()
        s.click(Regex("^Title$"), 0).waitFor("^Show leaders button title arg 4$")
        // Lifetime gain between 50 % and 1000 %: only Night Scalper (94 %)
        s.type(null, "50", 0).type(null, "1000", 1).waitFor("^Show leaders button title arg 1$")
        s.click(Regex("^Show leaders button title arg 1$")).waitFor("^Results found with arg 1$")
        assertTrue(s.has(Regex("^Night Scalper$")))
        assertFalse(s.has(Regex("^Golden Trend$")))
    }

    // H5, H6, H8, H9
    @Test
    fun leaderProfileTabs() {
        val s = copyTrading()
        s.click(Regex("^Night Scalper$")).waitFor("^Night Scalper: a steady, rules-based strategy.$")
        assertTrue(s.has(Regex("^\\$ 125 000$")))
        // Six symbols, EURUSD the most traded (1 / (1 + 1/2 + ... + 1/6) = 40.82 %); five show, the sheet has all
        s.click(Regex("^Trades$")).waitFor("^EURUSD$")
        assertTrue(s.has(Regex("^40.82 %$")))
        s.click(Regex("^Show all trades button \\(6\\)$")).waitFor("^Portfolio title$")
        s.type(Regex("Search placeholder"), "gbp").waitFor("^EURGBP$")
        assertTrue(s.has(Regex("^6.80 %$")))
        s.click(Regex("^Active accounts$")).waitFor("^Active accounts empty title$")
        s.click(Regex("^Similar leaders$")).waitFor("^Golden Trend$")
    }

    // H7
    @Test
    fun reviewsLikeAndWrite() {
        seedRule("Night Scalper")
        val s = copyTrading()
        s.click(Regex("^Night Scalper$")).waitFor("^Reviews$").click(Regex("^Reviews$")).waitFor("^Consistent trading.$")
        s.click(Regex("^0$")).runUntil(10) { has(Regex("^1$")) }
        assertEquals(1, leader("Night Scalper").reviews.single().likes)
        s.click(Regex("^Write review$")).waitFor("^Placeholder$")
        s.tap(s.iconsNear("Placeholder")[3]).type(Regex("Placeholder"), "Clear rules").click(Regex("^Button$"))
        s.waitFor("^2 reviews$")
        assertTrue(leader("Night Scalper").reviews.any { it.rating == 3 && it.text == "Clear rules" })
    }

    // H7: reviews that fail to load (the leader gone meanwhile) end their shimmers in the empty state
    @Test
    fun failedReviewsStopLoading() {
        val s = copyTrading()
        s.click(Regex("^Night Scalper$")).waitFor("^Reviews$")
        store.leaders.remove(leader("Night Scalper"))
        s.click(Regex("^Reviews$")).waitFor("^Empty title$")
    }

    // H10, with an investment under the minimum once; the multiplier follows the amount (its options screen shows it)
    @Test
    fun startCopyingCreatesRule() {
        val s = copyTrading()
        s.click(Regex("^Night Scalper$")).waitFor("^Copy$").click(Regex("^Copy$")).waitFor("^Start to copy$")
        // Night Scalper's equity 125,000 + 10 % makes 137,500 recommended; the minimum is 1 % of it
        // A new rule starts without a name: copying waits for one
        s.type(null, "2000", 1)
        assertFalse(s.enabled(Regex("^Start to copy$")))
        s.type(null, "My copy", 0).type(null, "1000", 1).waitFor("^Min investment error arg 1375$")
        assertFalse(s.enabled(Regex("^Start to copy$")))
        // 206,250 is 1.5 times the recommended deposit; 2,000 is less than once, and the multiplier is at least 1
        s.type(null, "206250", 1).click(Regex("^More options$")).waitFor("^1.50$")
        s.type(null, "2000", 1).waitFor("^1.00$")
        assertTrue(s.enabled(Regex("^Start to copy$")))
        s.click(Regex("^Start to copy$")).waitFor("^Success toast$")
        val rule = store.copyRules.single()
        assertEquals(2000.0, rule.investment, 0.0)
        assertEquals(1.0, rule.scale, 0.0)
        assertEquals("Night Scalper", rule.leader.name)
        assertEquals("My copy", rule.name)
    }

    // H10: the backend refuses an investment above the account's equity
    @Test
    fun refusedCopyClosesSheetWithoutRule() {
        val s = copyTrading()
        s.click(Regex("^Night Scalper$")).waitFor("^Copy$").click(Regex("^Copy$")).waitFor("^Start to copy$")
        s.type(null, "My copy", 0).type(null, "20000", 1)
        assertTrue(s.enabled(Regex("^Start to copy$")))
        s.click(Regex("^Start to copy$")).runUntil(10) { !has(Regex("^Start to copy$")) }
        assertFalse(s.has(Regex("^Start to copy$")))
        assertFalse(s.has(Regex("^Success toast$")))
        assertTrue(store.copyRules.isEmpty())
    }

    // H10: a refused copy tells the user that copying did not start
    @Test
    fun refusedCopyShowsError() {
        val s = copyTrading()
        s.click(Regex("^Night Scalper$")).waitFor("^Copy$").click(Regex("^Copy$")).waitFor("^Start to copy$")
        s.type(null, "My copy", 0).type(null, "20000", 1).click(Regex("^Start to copy$")).waitFor("^Server error$")
        assertTrue(store.copyRules.isEmpty())
    }
}
