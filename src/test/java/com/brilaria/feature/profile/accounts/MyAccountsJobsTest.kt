/*
 * Exercises the accounts screen under Profile against the stub backend. Each test signs in and
 * navigates through myAccounts, acts on the Compose semantics tree, then checks the texts shown
 * and the backend store's account records, which the app's requests change. Buttons without labels
 * are found by their place in the tree or on screen rather than by text.
 */
package com.brilaria.feature.profile.accounts

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.brilaria.feature.profile.verification.tapAbove
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs G6-G9 from the signed-in home screen: Profile -> Accounts (a tall screen shows every card). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class MyAccountsJobsTest {
    /**
     * A per-test rule: JUnit applies it around each test method, unlike a class rule, which is
     * applied once for the whole class.
     */
    @get:Rule val server = BackendRule()
    private val backend get() = server.backend

    /**
     * Each wait gates the next tap: Profile must show before it is clicked, and a Switch caption
     * marks that the account cards are drawn.
     */
    private fun myAccounts(): Screen = Screen().signIn().online().runUntil { has(Regex("^Profile$")) }
        .click(Regex("^Profile$")).runUntil { has(Regex("^Accounts$")) }
        .click(Regex("^Accounts$")).runUntil { has(Regex("^Switch$")) }.settle(20, 2)

    /** Taps the round button above the [index]th caption matching [label] (only the circle takes taps). */
    private fun Screen.action(label: String, index: Int = 0): Screen = apply {
        // Matches only captions whose text equals label exactly; index counts matches in tree
        // order, and an out-of-range index throws.
        val caption = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }[index]
        // The circle is a sibling of the caption under their common parent, so the first clickable
        // child is taken; a caption with no parent fails the !!.
        val button = caption.parent!!.children.first { SemanticsActions.OnClick in it.config }
        button.config[SemanticsActions.OnClick].action!!()
        runUntil(1)
    }

    /**
     * Collects texts depth first, the node's own and then each child's, so an empty result means
     * no text anywhere in the subtree.
     */
    private fun SemanticsNode.text(): List<String> = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) + children.flatMap { it.text() }

    private val user get() = backend.store.users.first { it.email == "demo@example.com" }
    private fun accounts() = backend.store.accounts.filter { it.user == user }

    @Test
    fun archiveARealAccountThenSwitchToAnother() {
        // Destructuring takes the first two non-demo accounts in store order and throws if there
        // are fewer; the first is archived and the second is switched to.
        val (real, savings) = accounts().filter { !it.demo }
        val s = myAccounts()
        s.tapAbove(Regex("^More$"), 0).click(Regex("^Archive$"))
        // The second Archive tap confirms; the wait ends when the TRADER caption is gone or the
        // store marks the account archived.
        s.click(Regex("^Archive$")).runUntil(20) { !has(Regex("^TRADER$")) || real.archived }.settle(10, 1)
        assertTrue(real.archived)
        assertEquals(1, s.text().count { it == "Switch" })
        // the app logs in to the marketplace with the chosen account, waits for its first state on the price socket, then
        // opens the main screen anew: the home header shows the chosen account
        s.tapAbove(Regex("^Switch$")).runUntil { has(Regex("^Favourite instruments title$")) }.settle(10, 1)
        assertTrue(backend.store.sessions.values.any { it.account == savings })
        assertEquals("MainActivity", s.top!!.javaClass.simpleName)
        // Each of the header's first two texts is cut at its first comma, leaving the account name
        // and the balance.
        assertEquals(s.text().toString(), listOf("Savings", "USD 300.00"), s.text().take(2).map { it.substringBefore(",") })
        // a real account's type is its class ("classic_ndd", the class real accounts open as), worded by the localisation
        assertEquals("Savings, Pro stp title", s.text().first())
    }

    @Test
    fun aRefusedSwitchLeavesTheAccountsShown() {
        val s = myAccounts()
        // The real accounts were closed on the backend's side meanwhile: switching to one is refused
        backend.store.accounts.removeAll { it.user == user && !it.demo }
        s.tapAbove(Regex("^Switch$")).settle(10, 2)
        assertTrue(s.text().toString(), s.has(Regex("^Switch$")))
    }

    @Test
    fun renameAnAccount() {
        val real = accounts().first { !it.demo }
        val old = real.name
        val s = myAccounts()
        // the card's edit icon (unlabeled) is the first button right of the account's name
        val name = s.find(Regex("^$old$"))!!.boundsInRoot
        // Keeps the clickables that start right of the name and whose vertical span contains the
        // name's centre; minBy picks the nearest one and throws if none qualifies.
        s.nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.left > name.right && name.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom }
            .minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        s.runUntil { has(Regex("^Menu rename$")) }.type(null, "Swing").click(Regex("^Menu rename$")).runUntil { real.name == "Swing" && has(Regex("^Swing$")) }
        assertTrue(s.text().toString(), s.has(Regex("^Swing$")) && !s.has(Regex("^$old$")))
    }

    @Test
    fun openANewDemoAccount() {
        val s = myAccounts().newAccount("Account title")
        s.choose("Leverage", "1:200")
        val before = accounts().size
        s.click(Regex("^Button$")).runUntil { has(Regex("^Create$")) }
        // Create is a second step after Button; the wait ends once the store holds one more
        // account for the user.
        s.click(Regex("^Create$")).runUntil { accounts().size > before }.settle(10, 1)
        assertEquals(before + 1, accounts().size)
        assertTrue(accounts().last().demo)
        // The new account is the last one accounts() returns, and the 1:200 choice is stored as
        // leverage 200.
        assertEquals(200, accounts().last().leverage)
    }

    @Test
    fun openANewSwapFreeRealAccount() {
        val s = myAccounts().newAccount("Title")
        s.choose("Leverage", "1:50").choose("Overnight button", "Free title")
        val before = accounts().size
        s.click(Regex("^Button$")).runUntil { has(Regex("^Create$")) }
        s.click(Regex("^Create$")).runUntil { accounts().size > before }.settle(10, 1)
        val account = accounts().last()
        assertEquals(listOf(false, 50, true), listOf(account.demo, account.leverage, account.swapFree))
    }

    /** Opens account creation (the list's unlabeled button) and picks the first account type titled [type]. */
    private fun Screen.newAccount(type: String): Screen = apply {
        // Takes the last clickable Button-role node with no text anywhere in its subtree; any such
        // button later in the tree would be taken instead.
        val fab = nodes().last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.text().isEmpty() && SemanticsActions.OnClick in it.config }
        fab.config[SemanticsActions.OnClick].action!!()
        runUntil { has(Regex("^Account title$")) }.settle(10, 2)
        click(Regex("^$type$"), index = 0).runUntil { has(Regex("^Button$")) }
    }

    /** Opens the creation form's [row] and picks [choice] in its sheet. */
    private fun Screen.choose(row: String, choice: String): Screen =
        click(Regex("^$row$")).runUntil(10) { has(Regex("^$choice$")) }.click(Regex("^$choice$")).settle(10, 1)

    @Test
    fun topUpTheDemoAccount() {
        val demo = accounts().first { it.demo }
        val s = myAccounts()
        s.tapAbove(Regex("^Deposit$"), 0).runUntil { has(Regex("^Enter amount$")) }
        s.type(null, "500").click(Regex("^Deposit button title$")).runUntil { !has(Regex("^Deposit button title$")) }
        // the sheet closes once the backend took the funds
        assertEquals(10_500.0, demo.balance, 0.001)
        assertTrue(s.text().toString(), !s.has(Regex("^Deposit button title$")))
    }

    @Test
    fun setAnEquityStopLoss() {
        val demo = accounts().first { it.demo }
        val s = myAccounts()
        s.click(Regex("^Set$")).runUntil { has(Regex("^Set stop loss sheet title$")) }
        // 9,000 is under the demo's 10,000 balance; the wait ends once the store's sll turns
        // positive.
        s.type(null, "9000").click(Regex("^Edit favorites save$")).runUntil { demo.sll > 0 }.settle(10, 1)
        assertEquals(9000.0, demo.sll, 0.001)
        assertTrue(s.text().toString(), s.has(Regex("^Equity stop loss successes$")))
    }

    @Test
    fun aStopLossAboveTheEquityIsRefused() {
        val demo = accounts().first { it.demo }
        val s = myAccounts()
        s.click(Regex("^Set$")).runUntil { has(Regex("^Set stop loss sheet title$")) }
        s.type(null, "20000").click(Regex("^Edit favorites save$")).settle(5, 1)
        // 20,000 is above the demo's equity, so sll stays 0, meaning no stop loss is set.
        assertEquals(0.0, demo.sll, 0.0)
        assertTrue(s.text().toString(), s.has(Regex("^Sl amount error$")))
    }

    @Test
    fun aDemoTopUpBelowTheMinimumIsRefused() {
        val demo = accounts().first { it.demo }
        val s = myAccounts()
        s.tapAbove(Regex("^Deposit$"), 0).runUntil { has(Regex("^Enter amount$")) }
        // 50 is under the top-up minimum, so the balance stays at 10,000 and the sheet's button is
        // still shown.
        s.type(null, "50").click(Regex("^Deposit button title$")).settle(5, 1)
        assertEquals(10_000.0, demo.balance, 0.001)
        assertTrue(s.text().toString(), s.has(Regex("^Deposit button title$")))
    }
}
