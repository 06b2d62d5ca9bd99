/*
 * Drives the app's sign-in and sign-up flows end to end under Robolectric. Each test opens a
 * Screen from launch, moves on by tapping and typing matched texts, and waits with runUntil for an
 * expected text or activity. One class-level BackendRule serves every test, and its store's users
 * are changed in place, so tests that alter the demo user put the fields back in finally. The last
 * Screen opened is kept in shown so the After hook can close it, and auth and settings read the
 * application's objects to check what the flow stored.
 */
package com.brilaria.feature.auth

import android.hardware.biometrics.BiometricPrompt
import androidx.compose.ui.semantics.SemanticsActions
import com.brilaria.feature.auth.authorization.AuthorizationActivity
import com.ixlatec.app.App
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import stub.backend.Totp

/**
 * The auth jobs (B1-B14), each from the manifest's launcher activity (the welcome screen for a new user) by the
 * app's own navigation, against the backend stand-in. Texts are the localisation stand-in's words for the keys:
 * the welcome's "Log in" is auth_log_in and its "Title" create_account_title; the log-in form's button reads
 * auth_login_email_title ("Email title", as its header does).
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    /**
     * A getter, so each access asks the current application for its repository.
     */
    private val auth get() = (RuntimeEnvironment.getApplication() as App).authRepository.get()
    private val settings get() = (RuntimeEnvironment.getApplication() as App).settings.get()
    /**
     * Set by welcome and by the tests that build a Screen themselves; it stays null if a test
     * fails before opening one.
     */
    private var shown: Screen? = null

    /** Ends the test's activities, as leaving the app does: a live one keeps the next test's launcher from drawing. */
    @After
    fun finishActivities() {
        shown?.close()
    }

    @Test
    fun b1_welcomeOffersLogInAndRegistration() {
        val screen = welcome()
        assertTrue(screen.has(CREATE_ACCOUNT))
        screen.click(LOG_IN).runUntil(30) { has(FORGOT) }
        // The form opens on the e-mail field with the log-in button disabled while the fields are
        // empty; the screen's text is the failure message, so a failed assertion shows what was on
        // screen.
        assertTrue(screen.text().toString(), screen.has(Regex("^Email$")) && !screen.enabled(LOG_IN_BUTTON))
    }

    @Test
    fun b2_logInByEmailAfterAWrongPassword() {
        val screen = logInForm().type(EMAIL, DEMO).type(PASSWORD, "Wrong1234!")
        screen.click(LOG_IN_BUTTON).runUntil(30) { has(Regex("^Wrong login or password$")) }
        assertTrue(screen.has(Regex("^Wrong login or password$")))
        // The right password is typed over the wrong one in the same form, and passcode creation
        // is the sign that the log-in went through.
        screen.type(PASSWORD, "Demo1234!").click(LOG_IN_BUTTON).runUntil(30) { has(CREATE_PASSCODE) }
        assertTrue(screen.text().toString(), screen.has(CREATE_PASSCODE))
    }

    @Test
    fun logInOpensTheStoredPreferredAccount() {
        // The demo user's Savings account id, as a string because the settings take it that way.
        val savings = backend.store.accounts.first { it.user.email == DEMO && it.name == "Savings" }.id.toString()
        settings.setPreferredAccount(DEMO, savings)
        logIn().runUntil(30) { has(CREATE_PASSCODE) }
        // A preference stored before the log-in must still be there after it.
        assertEquals(savings, settings.getPreferredAccount(DEMO))
    }

    @Test
    fun b3_logInByPhone() {
        // the seeded +447700900123 is in the UK's drama range, which the app's number check (libphonenumber) refuses
        val user = backend.store.findUser(DEMO)!!
        // Restored in finally because the backend is shared by every test in the class and later
        // tests expect the seeded number.
        user.phone = UK_PHONE
        try {
            // Switches the form to the phone segment; ukPhone then picks the country and types the
            // local part.
            val screen = logInForm().click(Regex("^Phone segment title$")).ukPhone()
            screen.type(PASSWORD, "Demo1234!").click(LOG_IN_BUTTON).runUntil(30) { has(CREATE_PASSCODE) }
            assertTrue(screen.text().toString(), screen.has(CREATE_PASSCODE))
        } finally {
            user.phone = "+447700900123"
        }
    }

    @Test
    fun b4_unverifiedLogInIsConfirmedWithACode() {
        val screen = logInForm().type(EMAIL, VERIFY).type(PASSWORD, "Demo1234!")
        // A user flagged for log-in verification gets a code screen instead of passcode creation.
        screen.click(LOG_IN_BUTTON).runUntil(30) { has(Regex("Code email input title")) }
        // The code is the last one the backend recorded for this address; entering it returns to
        // the log-in form.
        screen.type(null, backend.lastCode(VERIFY)!!).runUntil(30) { has(FORGOT) }
        assertFalse(backend.store.findUser(VERIFY)!!.needsLoginVerification)
        // back on the log-in form, still filled in: the log-in now goes through
        screen.click(LOG_IN_BUTTON).runUntil(30) { has(CREATE_PASSCODE) }
        assertTrue(screen.text().toString(), screen.has(CREATE_PASSCODE))
    }

    @Test
    fun b5_twoFactorCodeAtLogIn() {
        val user = backend.store.findUser(DEMO)!!
        // A fresh secret with two-factor on makes the next log-in ask for a code; both fields are
        // cleared in finally so other tests log in without it.
        user.twoFaSecret = Totp.newSecret(); user.twoFaEnabled = true
        try {
            val screen = logIn()
            // Waiting also for the forgot link to vanish makes sure the form has been left, not
            // just that the code title appeared.
            screen.runUntil(30) { has(Regex("^Verify auth code$")) && !has(FORGOT) }
            // 000000 is expected to fail against the random secret; the current code from
            // backend.twoFaCode then passes.
            screen.type(null, "000000").runUntil(20) { has(Regex("^Invalid code$")) }
            assertTrue(screen.has(Regex("^Invalid code$")))
            screen.type(null, backend.twoFaCode(DEMO)!!).runUntil(30) { has(CREATE_PASSCODE) }
            assertTrue(screen.text().toString(), screen.has(CREATE_PASSCODE))
        } finally {
            user.twoFaEnabled = false; user.twoFaSecret = null
        }
    }

    @Test
    fun b6_passcodeAndFingerprintOpenTheMainScreen() {
        // The same digits twice, first to create and then to confirm, lead on to the biometric
        // prompt.
        val screen = logIn().runUntil(30) { has(CREATE_PASSCODE) }.passcode("1357")
        screen.runUntil(10) { has(CONFIRM_PASSCODE) }.passcode("1357")
        // ShadowBiometricPrompt holds the prompt the app raised; succeeding it must lead to
        // MainActivity with the passcode stored and fingerprint enabled.
        screen.runUntil(10) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        screen.runUntil(60) { top?.javaClass?.simpleName == "MainActivity" }
        assertEquals("MainActivity", screen.top?.javaClass?.simpleName)
        assertEquals("1357", auth.getPasscode())
        assertTrue(auth.isFingerprintEnabled())
    }

    @Test
    fun b7_logInHelpAfterRepeatedFailures() {
        val screen = logInForm().type(EMAIL, DEMO)
        // a failed log-in disables the button until the password is typed again
        listOf("Wrong1234!", "Wrong5678!").forEach { screen.type(PASSWORD, it).click(LOG_IN_BUTTON).runUntil(30) { has(Regex("^Wrong login or password$")) } }
        // After two failures a help link appears, and it leads to a help page that offers live
        // chat.
        screen.runUntil(10) { has(Regex("^Problem help$")) }.click(Regex("^Problem help$")).runUntil(10) { has(Regex("^Help page title$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^Help live chat$")))
    }

    @Test
    fun b8_recoverPasswordByEmail() {
        val user = backend.store.findUser(DEMO)!!
        try {
            val screen = logInForm().type(EMAIL, DEMO)
            // With the e-mail typed, forgot password offers recovery for that address, and the new
            // password is chosen before the code is asked for.
            screen.click(FORGOT).runUntil(20) { has(Regex("^Button recover$")) }
            screen.click(Regex("^Button recover$")).runUntil(20) { has(Regex("^New password title$")) }
            screen.type(PASSWORD, "NewPass123").click(CONTINUE).runUntil(20) { has(Regex("Code email input title")) }
            screen.type(null, backend.lastCode(DEMO)!!).runUntil(30) { has(FORGOT) }
            // The user's password has changed only after the e-mailed code was accepted.
            assertEquals("NewPass123", user.password)
            // back on the e-mail form with the address: the new password logs in at one tap
            assertTrue(screen.text().toString(), screen.has(Regex("^$DEMO$")) && screen.has(EMAIL))
            screen.type(PASSWORD, "NewPass123").click(LOG_IN_BUTTON).runUntil(30) { has(CREATE_PASSCODE) }
            assertTrue(screen.text().toString(), screen.has(CREATE_PASSCODE))
        } finally {
            // Restored so the other tests can still log in with Demo1234!.
            user.password = "Demo1234!"
        }
    }

    @Test
    fun b9_recoverPasswordByPhone() {
        val user = backend.store.findUser(DEMO)!!
        user.phone = UK_PHONE
        try {
            val screen = logInForm().click(Regex("^Phone segment title$")).ukPhone()
            screen.click(FORGOT).runUntil(20) { has(Regex("^Button recover$")) }
            screen.click(Regex("^Button recover$")).runUntil(20) { has(Regex("^New password title$")) }
            // The phone route ends on the phone code screen, and the code is looked up by the full
            // international number.
            screen.type(PASSWORD, "NewPass123").click(CONTINUE).runUntil(20) { has(Regex("Code phone input title")) }
            screen.type(null, backend.lastCode(UK_PHONE)!!).runUntil(30) { has(FORGOT) }
            assertEquals("NewPass123", user.password)
            // back on the phone form with the UK and the number: the new password logs in at one tap
            assertTrue(screen.text().toString(), screen.has(Regex("^\\+44$")) && screen.has(Regex("^${UK_PHONE.removePrefix("+44")}$")))
            screen.type(PASSWORD, "NewPass123").click(LOG_IN_BUTTON).runUntil(30) { has(CREATE_PASSCODE) }
            assertTrue(screen.text().toString(), screen.has(CREATE_PASSCODE))
        } finally {
            user.password = "Demo1234!"; user.phone = "+447700900123"
        }
    }

    @Test
    fun b10to12_registerByEmailLogsTheNewUserIn() {
        val screen = registration().runUntil(30) { has(BVI_COMPANY) }
        // the detected country's jurisdiction (bvi) names its company
        assertTrue(screen.text().toString(), screen.has(BVI_COMPANY))
        screen.click(CONFIRM_COUNTRY).runUntil(30) { has(CONTINUE) }
        // The local number 2025550143 is later stored as +12025550143, so the form adds the +1
        // prefix.
        screen.type(PHONE, "2025550143").type(EMAIL, NEW).type(PASSWORD, "NewPass123")
        screen.click(CONTINUE).runUntil(30) { has(Regex("Code email input title")) }
        // Entering the e-mailed code both creates the user and logs them in, so the run can wait
        // straight for passcode creation.
        screen.type(null, backend.lastCode(NEW)!!).runUntil(60) { has(CREATE_PASSCODE) }
        val user = backend.store.findUser(NEW)
        assertNotNull(user)
        assertEquals("NewPass123", user!!.password)
        assertEquals("+12025550143", user.phone)
        // logged in as the new user: the passcode set-up that follows is b6's
        assertEquals(NEW, auth.getAuthData().email)
    }

    /** The resend countdown reads the clock: instrumented, it follows the looper's, so its two minutes pass at once. */
    @Test
    @Config(instrumentedPackages = ["com.brilaria.feature.auth.shared_data.timer"])
    fun b12_registerWithTheCodeSentByWhatsApp() {
        val screen = registration()
        screen.click(CONFIRM_COUNTRY).runUntil(30) { has(CONTINUE) }
        screen.type(PHONE, "2025550145").type(EMAIL, "whatsapp@example.com").type(PASSWORD, "NewPass123")
        // Registration first asks for the code sent by e-mail.
        screen.click(CONTINUE).runUntil(30) { has(Regex("Code email input title")) }
        // once the countdown ends, the code can be had on the phone instead
        screen.runUntil(180) { has(RESEND) }.click(RESEND).runUntil(10) { has(WHATSAPP) }
        // Waits both for the phone code screen and for a code issued to that number, so lastCode
        // below is not null.
        screen.click(WHATSAPP).runUntil(30) { has(Regex("Code phone input title")) && backend.lastCode("+12025550145") != null }
        // The store records the send under the normalised number, and the entry must be the
        // registration by this channel.
        assertEquals("registration by whatsapp", backend.store.sentFor[backend.store.norm("+12025550145")])
        screen.type(null, backend.lastCode("+12025550145")!!).runUntil(60) { has(CREATE_PASSCODE) }
        // Registering with the phone code marks the phone as verified.
        assertTrue(screen.text().toString(), backend.store.findUser("whatsapp@example.com")?.phoneVerified == true)
    }

    @Test
    fun b13_completePersonalDataFromTheHomeBanner() {
        // a user without names and phone who is through KYC (a pending KYC takes the home bar's place)
        val user = backend.store.findUser(DEMO)!!
        // Empty names and no phone, with KYC finished, make the home screen show the profile setup
        // banner.
        user.firstName = ""; user.lastName = ""; user.phone = null; user.phoneVerified = false
        user.kycFinalized = true; user.kycDocumentsConfirmed = true
        try {
            // The Screen is built here directly, so it is put in shown by hand for the After hook.
            val screen = Screen().also { shown = it }.signIn().runUntil(30) { has(PROFILE_SETUP) }
            screen.click(BUTTON).runUntil(20) { has(FIRST_NAME) }
            screen.type(FIRST_NAME, "Ann")
            // The button stays disabled while only the first name is filled.
            assertFalse(screen.enabled(BUTTON))
            // A three-digit phone is refused and nothing is saved: the last name is still empty
            // afterwards.
            screen.type(LAST_NAME, "Lee").type(PHONE, "123").click(BUTTON).runUntil(10) { has(Regex("^Phone invalid number$")) }
            assertEquals("", user.lastName)
            // A valid number saves all three fields and closes the form, back to the home screen
            // with Deposit showing.
            screen.type(PHONE, "2025550143").click(BUTTON).runUntil(30) { !has(FIRST_NAME) && has(Regex("^Deposit$")) }
            assertEquals(listOf("Ann", "Lee", "+12025550143"), listOf(user.firstName, user.lastName, user.phone))
            assertTrue(screen.text().toString(), screen.top?.javaClass?.simpleName == "MainActivity" && !screen.has(PROFILE_SETUP))
        } finally {
            // Puts back the demo user's seeded values so the other tests find the user as seeded.
            user.firstName = "Demo"; user.lastName = "Trader"; user.phone = "+447700900123"; user.phoneVerified = true
            user.kycFinalized = false; user.kycDocumentsConfirmed = false
        }
    }

    @Test
    fun b14_termsOpenAsPdf() {
        val screen = registration().runUntil(30) { has(Regex("Terms substring")) }
        // The terms text holds a clickable child; its OnClick action is run directly rather than
        // tapping by text.
        val terms = screen.find(Regex("Terms substring"))!!.children.first { SemanticsActions.OnClick in it.config }
        // The count before the tap keeps the fetch this click causes apart from any earlier one.
        val before = backend.legalServed.size
        terms.config[SemanticsActions.OnClick].action!!()
        // Done once the country screen has been left and a new legal document has been served.
        screen.runUntil(20) { !has(Regex("Verify country of residence")) && backend.legalServed.size > before }
        // the viewer fetched the terms of the detected country's jurisdiction (bvi)
        assertEquals(listOf("legal/terms_and_conditions_bvi.pdf"), backend.legalServed.drop(before))
        (screen.top as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.runUntil(10) { has(Regex("Verify country of residence")) }
        assertTrue(screen.has(CONFIRM_COUNTRY))
    }

    // ---- rules and error paths ----

    @Test
    fun lastCredentialsPrefillTheLogInForm() {
        // With a user stored and passcode set to null, launch must open AuthorizationActivity
        // showing the demo address.
        val screen = Screen().also { shown = it }.storeUser(passcode = null).launch().runUntil(60) { has(Regex("^$DEMO$")) }
        assertTrue(screen.top is AuthorizationActivity)
        assertTrue(screen.text().toString(), screen.has(Regex("^$DEMO$")))
    }

    @Test
    fun invalidEmailIsRefusedBeforeAnyRequest() {
        val screen = logInForm().type(EMAIL, "demo@").type(PASSWORD, "Demo1234!")
        // demo@ fails the address check, and the assertion below confirms that no passcode screen
        // followed.
        screen.click(LOG_IN_BUTTON).runUntil(10) { has(Regex("invalid email address", RegexOption.IGNORE_CASE)) }
        assertTrue(screen.text().toString(), screen.has(Regex("invalid email address", RegexOption.IGNORE_CASE)))
        assertFalse(screen.has(CREATE_PASSCODE))
    }

    @Test
    fun passcodeMismatchAndDeclinedFingerprint() {
        val screen = logIn().runUntil(30) { has(CREATE_PASSCODE) }.passcode("1357")
        screen.runUntil(10) { has(CONFIRM_PASSCODE) }.passcode("7531")
        screen.runUntil(10) { has(Regex("^Confirm passcode error$")) }
        // A confirmation that differs from the first entry must store nothing, so getPasscode
        // returns an empty string.
        assertEquals("", auth.getPasscode())
        // Entering 1357 again after the error leads on to the biometric prompt.
        screen.passcode("1357").runUntil(10) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A prompt the user cancels shows the fingerprint error; its promo button still reaches
        // MainActivity, with the passcode kept and fingerprint left off.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
        screen.runUntil(10) { has(Regex("^Fingerprint error title$")) }
        screen.click(Regex("^Add to favourites promo button text$")).runUntil(60) { top?.javaClass?.simpleName == "MainActivity" }
        assertEquals("MainActivity", screen.top?.javaClass?.simpleName)
        assertEquals("1357", auth.getPasscode())
        assertFalse(auth.isFingerprintEnabled())
    }

    @Test
    fun registrationRefusesAWeakPasswordAndAWrongCode() {
        val screen = registration()
        screen.click(CONFIRM_COUNTRY).runUntil(30) { has(CONTINUE) }
        screen.type(PHONE, "2025550144").type(EMAIL, OTHER).type(PASSWORD, "short")
        // A five-letter password keeps Continue disabled.
        assertFalse(screen.enabled(CONTINUE))
        // An unknown invitation code is refused after Continue; the first code in the store's
        // affids then passes.
        screen.type(PASSWORD, "Longer123").type(INVITATION, "NO-SUCH-CODE").click(CONTINUE)
        assertTrue(screen.text().toString(), screen.runUntil(30) { has(INVALID_CODE) }.has(INVALID_CODE))
        screen.type(INVITATION, backend.store.affids.first()).click(CONTINUE).runUntil(30) { has(Regex("Code email input title")) }
        // The wrong code must differ from the one actually sent: 111111, or 222222 if 111111 was
        // the one sent.
        val wrong = if (backend.lastCode(OTHER) == "111111") "222222" else "111111"
        screen.type(null, wrong).runUntil(30) { has(Regex("^The verification code is wrong or expired$")) }
        assertTrue(screen.text().toString(), screen.has(Regex("^The verification code is wrong or expired$")))
        // A wrong code creates no user.
        assertNull(backend.store.findUser(OTHER))
    }

    // ---- the app's own way there ----

    private fun welcome() = Screen().also { shown = it }.launch().runUntil(60) { has(LOG_IN) }

    /**
     * Each helper chains on welcome, which launches the app and keeps the Screen in shown;
     * logInForm takes the forgot link as its sign that the form is open.
     */
    private fun logInForm() = welcome().click(LOG_IN).runUntil(30) { has(FORGOT) }

    /**
     * logIn clicks but does not wait, so callers add their own runUntil for the screen they expect
     * next.
     */
    private fun logIn() = logInForm().type(EMAIL, DEMO).type(PASSWORD, "Demo1234!").click(LOG_IN_BUTTON)

    /**
     * Registration is ready once the country confirmation button shows.
     */
    private fun registration() = welcome().click(CREATE_ACCOUNT).runUntil(30) { has(CONFIRM_COUNTRY) }

    /** Picks the United Kingdom in the phone's country picker and types the local number. */
    private fun Screen.ukPhone() = runUntil(10) { has(Regex("^\\+1$")) }.click(Regex("^\\+1$")).runUntil(20) { has(Regex("^United Kingdom$")) }
        .click(Regex("^United Kingdom$")).runUntil(10) { has(Regex("^\\+44$")) }.type(PHONE, UK_PHONE.removePrefix("+44"))

    /**
     * Each digit is tapped by its exact key text, one click per character, so 1357 is four taps.
     */
    private fun Screen.passcode(digits: String) = apply { digits.forEach { click(Regex("^$it$")) } }

    /**
     * Most patterns are anchored at both ends so they match a whole text; CONFIRM_COUNTRY,
     * FIRST_NAME, LAST_NAME and BVI_COMPANY match only an ending or a part.
     */
    companion object {
        const val DEMO = "demo@example.com"
        const val VERIFY = "verify@example.com"
        const val NEW = "new@example.com"
        const val OTHER = "other@example.com"
        /**
         * ukPhone and the phone recovery check use this number with +44 removed.
         */
        const val UK_PHONE = "+447400123456"
        val LOG_IN = Regex("^Log in$")
        val CREATE_ACCOUNT = Regex("^Title$")
        val LOG_IN_BUTTON = Regex("^Email title$")
        val FORGOT = Regex("^Forgot password$")
        val EMAIL = Regex("^Email$")
        val INVITATION = Regex("^Hint invitation code optional$")
        val INVALID_CODE = Regex("^The invitation code is not valid$")
        val PASSWORD = Regex("^Password$")
        val PHONE = Regex("^Phone hint$")
        val CONTINUE = Regex("^Continue$")
        val CONFIRM_COUNTRY = Regex("onfirm and continue$")
        val BVI_COMPANY = Regex("British Virgin Islands")
        val RESEND = Regex("^Code$")
        val WHATSAPP = Regex("^Send code whatsapp$")
        val CREATE_PASSCODE = Regex("^Create passcode title$")
        val CONFIRM_PASSCODE = Regex("^Confirm passcode title$")
        val PROFILE_SETUP = Regex("^Profile setup$")
        val BUTTON = Regex("^Button$")
        val FIRST_NAME = Regex("first name hint$")
        val LAST_NAME = Regex("last name hint$")
        /**
         * JUnit needs a ClassRule as a public static field, hence JvmField in the companion; one
         * backend serves the whole class.
         */
        @JvmField @ClassRule val server = BackendRule()
        /**
         * A getter, so it reads the rule's backend on each access.
         */
        val backend get() = server.backend
    }
}
