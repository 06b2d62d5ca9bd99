/*
 * Tests the transaction history tabs and filters against the backend's operations: a +1,500 USD
 * deposit, a -200 USD withdrawal and a completed +300 USD transfer. history() opens the screen on
 * the deposits, and every test starts from there. refreshing() spots the pull-to-refresh spinner
 * through its progress semantics.
 */
package com.brilaria.feature.profile.transaction_history

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.ixlatec.app.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I15 transaction history tabs, I16 its filters. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest : ProfileTest() {

    /**
     * The deposit row marks the list as loaded; the plus sign is escaped because it is a regex
     * quantifier.
     */
    private fun history() = open("Transaction history", Regex("^\\+1,500 USD$"))

    @Test
    fun tabsShowDepositsWithdrawalsAndTransfers() {
        val screen = history()
        screen.click(Regex("^Withdrawals$")).runUntil(20) { has(Regex("^-200 USD$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^-200 USD$")))
        screen.click(Regex("^Transfers$")).runUntil(20) { has(Regex("^\\+300 USD$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^\\+300 USD$")) && screen.has(Regex("^Completed$")))
    }

    /**
     * Compose exposes a spinner with no progress value as an indeterminate range, and any node
     * with one counts.
     */
    private fun Screen.refreshing() =
        nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }

    @Test
    fun aFailedRefreshStopsItsSpinner() {
        val screen = history()
        // With the backend down, the refresh request can only fail.
        backend.shutdown()
        // pulls the list down, so its refresh fails
        screen.touch(Offset(0f, 600f)) { screen.find(Regex("^\\+1,500 USD$"))?.boundsInRoot?.center }
        // The spinner must go away on failure too, not only on success.
        screen.runUntil(20) { !refreshing() }
        assertFalse(screen.refreshing())
    }

    @Test
    fun externalTypeFilterLeavesNoTransfers() {
        val screen = history().click(Regex("^Transfers$")).runUntil(20) { has(Regex("^\\+300 USD$")) }
        screen.click(Regex("^Filters$")).runUntil(10) { has(Regex("^External$")) }
        // The open-ended "^Filters" matches the filter button whatever follows its label, and
        // waiting for it confirms the list has come back.
        screen.click(Regex("^External$")).click(Regex("^Apply$")).runUntil(20) { !has(Regex("^\\+300 USD$")) && has(Regex("^Filters")) }
        assertFalse(screen.text().toString(), screen.has(Regex("^\\+300 USD$")))
    }

    @Test
    fun notCompletedStatusFilterLeavesNoDeposits() {
        val screen = history().click(Regex("^Filters$")).runUntil(10) { has(Regex("^Not completed$")) }
        // The only deposit is completed, so filtering for not completed leaves none.
        screen.click(Regex("^Not completed$")).click(Regex("^Apply$")).runUntil(20) { !has(Regex("^\\+1,500 USD$")) && has(Regex("^Filters")) }
        assertFalse(screen.text().toString(), screen.has(Regex("^\\+1,500 USD$")))
    }

    @Test
    fun aOneDayPeriodKeepsThatDaysOperations() {
        val screen = history().click(Regex("^Filters$")).runUntil(10) { has(Regex("^Period$")) }
        // the picker opens on today to today
        screen.click(Regex("^Period$")).runUntil(10) { has(Regex("^Confirm$")) }
        // Confirm accepts the picker's default range and waits for the picker to close.
        screen.click(Regex("^Confirm$")).runUntil(10) { !has(Regex("^Confirm$")) }
        // back on the list, under the period's chip
        screen.click(Regex("^Apply$")).runUntil(20) { !has(Regex("^Apply$")) && has(Regex("^[\\d.]+ - [\\d.]+$")) }.settle(10, 2)
        // The deposit stays, so it falls within today's one-day range.
        assertTrue(screen.text().toString(), screen.has(Regex("^\\+1,500 USD$")))
    }
}
