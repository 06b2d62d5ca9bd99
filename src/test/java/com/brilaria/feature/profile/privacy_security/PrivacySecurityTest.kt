/*
 * Covers the password change, two-factor setup and passcode change reached from the privacy
 * screen, plus PasswordValidator's rules. The flows assert against the backend user and, for the
 * passcode, the app's auth repository. privacy() opens the screen and waits for its
 * change-password entry, which the password and 2FA flows return to.
 */
package com.brilaria.feature.profile.privacy_security

import com.brilaria.feature.profile.privacy_security.change_password.model.PasswordValidationResult
import com.brilaria.feature.profile.privacy_security.change_password.model.PasswordValidator
import com.brilaria.feature.profile.privacy_security.passcode.PasscodeActivity
import com.brilaria.feature.profile.profile_screen.ProfileTest
import com.brilaria.feature.profile.profile_screen.switchOf
import com.ixlatec.app.App
import com.ixlatec.app.Screen
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** I18 privacy and security: I19 change password, I20 enable 2FA, change passcode (PasscodeActivity). */
@RunWith(RobolectricTestRunner::class)
class PrivacySecurityTest : ProfileTest() {

    private val changePassword = Regex("^Info change password$")

    private fun privacy(): Screen = open("Privacy security", changePassword)

    @Test
    fun changePasswordAfterAWrongCurrentOne() {
        val screen = privacy().click(changePassword).runUntil(10) { has(Regex("^Current password$")) }
        screen.type(Regex("^Current password$"), "Wrong1234!").type(Regex("^Enter new password$"), "New12345!")
        // the server's error stands under the field it names (currentPassword)
        screen.click(Regex("^Change$")).runUntil(10) { has(Regex("current password is wrong")) }
        assertTrue(screen.text().toString(), screen.has(Regex("current password is wrong")))
        // The rejected attempt leaves the seeded password unchanged.
        assertEquals("Demo1234!", user.password)
        // Only the current password is retyped; the new password typed before is still in its
        // field. Success returns to the privacy screen.
        screen.type(Regex("^Current password$"), "Demo1234!").click(Regex("^Change$")).runUntil(10) { has(changePassword) }
        assertEquals("New12345!", user.password)
    }

    @Test
    fun enableTwoFactorWithAuthenticatorCode() {
        val screen = privacy()
        // The switch is found next to its title and tapped through its click action, since it has
        // no text of its own.
        screen.switchOf(Regex("^Enable 2FA authentication title$")).config[SemanticsActions.OnClick].action!!()
        // Turning 2FA on first sends a code by email, so the wait needs both the backend's code
        // and the verify screen.
        screen.runUntil(20) { backend.lastCode("demo@example.com") != null && has(Regex("^Verify email$")) }
        screen.type(null, backend.lastCode("demo@example.com")!!).runUntil(20) { has(Regex("^Continue$")) }
        // the set-up screen shows the secret to put into the authenticator app
        assertTrue(screen.text().toString(), screen.has(Regex("^${user.pendingSecret}$")))
        screen.click(Regex("^Continue$")).runUntil(10) { has(Regex("^Verify auth code$")) }
        // The authenticator code finishes setup, and the app returns to the privacy screen with
        // Success.
        screen.type(null, backend.twoFaCode("demo@example.com")!!).runUntil(20) { has(changePassword) && has(Regex("^Success$")) }
        assertTrue(user.twoFaEnabled)
        assertTrue(screen.text().toString(), screen.has(Regex("^Success$")))
    }

    @Test
    fun changePasscode() {
        // The passcode screen is its own activity, and its keypad keys are labelled by digit.
        val screen = privacy().click(Regex("^Change$")).runUntil(10) { top is PasscodeActivity && has(Regex("^1$")) }
        // the current passcode, then the new one twice
        ("1234" + "5678" + "5678").forEach { screen.click(Regex("^$it$")) }
        // The activity closes once the new passcode is confirmed.
        screen.runUntil(10) { top !is PasscodeActivity }
        // Read from the app's auth repository rather than the backend: the passcode is kept on the
        // device side.
        assertEquals("5678", (RuntimeEnvironment.getApplication() as App).authRepository.get().getPasscode())
    }

    @Test
    fun passwordRules() {
        val v = PasswordValidator()
        // An empty string fails all three rules.
        assertEquals(PasswordValidationResult(hasUppercaseLowercase = false, hasNumber = false, hasMinChars = false), v.validate(""))
        // "Abcdef" has both cases and enough length but no digit.
        assertEquals(PasswordValidationResult(hasUppercaseLowercase = true, hasNumber = false, hasMinChars = true), v.validate("Abcdef"))
        // "Abc12" is valid with five characters, so five characters meet the minimum.
        assertTrue(v.validate("Abc12").isValid)
    }
}
