/*
 * Drives the profile verification flows under Robolectric through the app's own screens, against a
 * backend rule whose store holds the signed-in user and whose lastCode returns the code it sent to
 * an address or number. Each test signs in and moves by tapping visible text. It types into fields
 * and waits with runUntil or settle before checking the stored user and the screen's text. The two
 * verified flags are reset before every test, so each flow starts with the e-mail and the phone
 * both unconfirmed.
 */
package com.brilaria.feature.profile.verification

import android.content.Intent
import com.brilaria.feature.profile.verification.email.EmailVerificationActivity
import com.brilaria.feature.profile.verification.phone.PhoneVerificationActivity
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Jobs I3-I5 from the signed-in home screen: Profile -> the user's details -> Confirm (e-mail, phone). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class VerificationJobsTest {
    @get:Rule val server = BackendRule()
    private val backend get() = server.backend
    /**
     * Read from the store on every access, so assertions see the flags the backend set; first
     * throws if no user has id 1001.
     */
    private val user get() = backend.store.users.first { it.id == 1001 }

    @Before fun up() {
        user.emailVerified = false; user.phoneVerified = false
    }

    /**
     * Waits for two "Confirm" captions because the tests below pick them by index: 0 opens the
     * e-mail and 1 the phone.
     */
    private fun details(): Screen = Screen().signIn().runUntil { has(Regex("^Profile$")) }
        .click(Regex("^Profile$")).runUntil { has(Regex("^Demo Trader$")) }
        .click(Regex("^Demo Trader$")).runUntil { text().count { it == "Confirm" } >= 2 }

    private fun emailCodeScreen(): Screen = details().click(Regex("^Confirm$"), 0).runUntil { has(Regex("^Email verify$")) }
        .click(Regex("^Email verify$")).runUntil { has(Regex("^Code email input title$")) }

    @Test
    fun verifyEmailWithTheCodeSent() {
        val s = emailCodeScreen()
        // The !! fails the test at once if the backend sent no code to the address.
        s.type(null, backend.lastCode("demo@example.com")!!).runUntil { has(Regex("^Demo Trader$")) }
        assertTrue(user.emailVerified)
        // back on the details, the e-mail no longer asks for confirmation
        assertEquals(listOf("demo@example.com", "+447700900123", "Confirm"), s.text().subList(3, 6))
    }

    @Test
    fun aWrongEmailCodeLeavesTheAddressUnverified() {
        val s = emailCodeScreen()
        // Picks a code that cannot equal the one sent: if the sent code is 000000 it types 111111,
        // otherwise 000000.
        val wrong = if (backend.lastCode("demo@example.com") == "000000") "111111" else "000000"
        s.type(null, wrong).settle(10, 2)
        assertFalse(user.emailVerified)
        // Passing the screen text as the message shows what was on screen when the check fails.
        assertTrue(s.text().toString(), s.has(Regex("^Code email input title$")))
    }

    @Test
    fun theCodeScreensHelpOpensTheHelp() {
        val s = emailCodeScreen().tapAppBarAction().runUntil { has(Regex("^Help live chat$")) }
        // Compares the whole text list, so any added or reordered caption on the help screen
        // breaks this check.
        assertEquals(listOf("First title", "Help email verification title", "Second title", "Second subtitle", "Didnt solve problem title", "Help live chat"), s.text())
        // its app bar's back arrow returns to the code
        s.tapAppBarAction().runUntil { has(Regex("^Code email input title$")) }
        assertTrue(s.text().toString(), s.has(Regex("^Code email input title$")))
    }

    @Test
    fun changeThePhoneWithTheSmsCode() {
        // Index 1 is the phone's Confirm.
        val s = details().click(Regex("^Confirm$"), 1).runUntil { has(Regex("^By sms button$")) }
        // typed with its trunk zero, as UK numbers are written
        s.type(Regex("^7700900123$"), "07400123456").click(Regex("^By sms button$")).runUntil { has(Regex("^Code phone input title$")) }
        // the code screen's SMS receiver goes with its composition: let the transition end within this test
        s.type(null, backend.lastCode("+447400123456")!!).runUntil { has(Regex("^Demo Trader$")) }.settle(10, 2)
        // The typed 07400123456 must be stored as +447400123456.
        assertEquals("+447400123456", user.phone)
        assertTrue(user.phoneVerified)
        assertTrue(s.text().toString(), s.has(Regex("^\\+447400123456$")))
    }

    @Test
    fun theRightSmsCodeAfterAWrongOneChangesThePhone() {
        val s = details().click(Regex("^Confirm$"), 1).runUntil { has(Regex("^By sms button$")) }
        s.type(Regex("^7700900123$"), "07400123456").click(Regex("^By sms button$")).runUntil { has(Regex("^Code phone input title$")) }
        // codes run from 100000: this one is wrong, and the screen shows the error
        s.type(null, "000000").settle(10, 2)
        // Allows 20 steps rather than the default, since the error from the wrong code is shown
        // first.
        s.type(null, backend.lastCode("+447400123456")!!).runUntil(20) { has(Regex("^Demo Trader$")) }.settle(10, 2)
        assertTrue(user.phoneVerified)
    }

    @Test
    fun anInvalidPhoneNumberSendsNoCode() {
        val s = details().click(Regex("^Confirm$"), 1).runUntil { has(Regex("^By sms button$")) }
        s.type(Regex("^7700900123$"), "12").click(Regex("^By sms button$")).settle(10, 2)
        assertTrue(s.text().toString(), s.has(Regex("^Phone invalid number$")))
        // Checked under the same +44 form the phone tests above use, so any code sent for the
        // short number would show up here.
        assertNull(backend.lastCode("+4412"))
    }

    @Test
    fun theEmailActivityVerifiesTheAddressWithTheCodeSent() {
        val s = Screen().signIn()
        val activity = s.start(Intent(RuntimeEnvironment.getApplication(), EmailVerificationActivity::class.java))
        s.runUntil { has(Regex("^Email title$")) }
        s.type(null, "demo@example.com").click(Regex("^Email verify$"))
            .runUntil { has(Regex("^Code email input title$")) }
        // Here success ends the activity instead of returning to the details screen.
        s.type(null, backend.lastCode("demo@example.com")!!).runUntil { activity.isFinishing }
        assertTrue(user.emailVerified)
    }

    @Test
    fun theEmailActivitysHelpLinkOpensTheHelp() {
        val s = Screen().signIn()
        s.start(Intent(RuntimeEnvironment.getApplication(), EmailVerificationActivity::class.java))
        s.runUntil { has(Regex("^Email title$")) }
        s.type(null, "demo@example.com").click(Regex("^Email verify$")).runUntil { has(Regex("^Code email input title$")) }
        // the help link is registered in the activity's e-mail graph too
        s.tapAppBarAction().runUntil(10) { has(Regex("^Help live chat$")) }
        assertTrue(s.text().toString(), s.has(Regex("^Help email verification title$")))
    }

    @Test
    fun thePhoneActivityOpensOnThePhoneScreen() {
        val s = Screen().signIn()
        s.start(Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity::class.java))
        s.runUntil { has(Regex("^Phone title$")) }
        // Both the title and the SMS button must be present, showing that the activity opens
        // directly on phone entry.
        assertTrue(s.text().toString(), s.has(Regex("^Phone title$")) && s.has(Regex("^By sms button$")))
    }
}
